/*
 * Immutable record of one LTE cell reading, with inclusive bounds for ids. copyDefault makes an
 * altered copy; equals and hashCode cover all nine fields, and getId returns cid just as
 * WcdmaCell's does.
 */
package cell;

import java.util.Objects;

import app.connection.Connection;

import model.BandEntry;

import network.NetworkOperator;

import ranges.FrequencyRange;

import reflect.Intrinsics;

import signal.LteSignal;

public final class LteCell implements Cell {
    /**
     * 268435455 is the largest 28-bit value and 65535 the largest 16-bit one; contains accepts
     * both ends, so 268435455 passes and 268435456 does not.
     */
    public static final FrequencyRange cidRange = new FrequencyRange(0, 268435455, 1);
    public static final FrequencyRange lacRange = new FrequencyRange(0, 65535, 1);

    public final NetworkOperator network;
    public final Integer cid;
    public final Integer tac;
    public final Integer pci;
    public final Integer bandwidth;
    public final BandEntry band;
    public final LteSignal signal;
    public final Connection connection;
    public final int subscriptionIndex;

    public LteCell(NetworkOperator network, Integer cid, Integer tac, Integer pci, Integer bandwidth, BandEntry band, LteSignal signal, Connection connection, int subscriptionIndex) {
        this.network = network;
        this.cid = cid;
        this.tac = tac;
        this.pci = pci;
        this.bandwidth = bandwidth;
        this.band = band;
        this.signal = signal;
        this.connection = connection;
        this.subscriptionIndex = subscriptionIndex;
    }

    // A set bit i of mask keeps the cell's own value at constructor position i.
    public static LteCell copyDefault(LteCell cell, NetworkOperator network, Integer tac, LteSignal signal, Connection connection, int mask) {
        // cid, pci, bandwidth, band and subscriptionIndex always come from cell. Example: mask 196
        // (4+64+128) keeps tac, signal and connection, so only network is taken from the
        // arguments.
        return new LteCell(
                (mask & 1) != 0 ? cell.network : network,
                cell.cid,
                (mask & 4) != 0 ? cell.tac : tac,
                cell.pci,
                cell.bandwidth,
                cell.band,
                (mask & 64) != 0 ? cell.signal : signal,
                (mask & 128) != 0 ? cell.connection : connection,
                cell.subscriptionIndex);
    }

    /**
     * Returns cid itself, so it is null whenever cid is.
     */
    public Integer getId() {
        return cid;
    }

    @Override
    public Connection getConnection() {
        return connection;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        LteCell that = (LteCell) o;
        // band compares by identity, since BandEntry keeps Object.equals; identical but separately
        // built bands make two cells unequal.
        return Intrinsics.areEqual(network, that.network) && Intrinsics.areEqual(cid, that.cid) &&
                Intrinsics.areEqual(tac, that.tac) && Intrinsics.areEqual(pci, that.pci) &&
                Intrinsics.areEqual(bandwidth, that.bandwidth) && Intrinsics.areEqual(band, that.band) &&
                Intrinsics.areEqual(signal, that.signal) && Intrinsics.areEqual(connection, that.connection) &&
                subscriptionIndex == that.subscriptionIndex;
    }

    @Override
    public int hashCode() {
        // Same nine fields as equals, so equal cells hash alike.
        return Objects.hash(network, cid, tac, pci, bandwidth, band, signal, connection, subscriptionIndex);
    }
}

/*
 * Immutable record of one WCDMA cell reading with inclusive bounds for cid, lac and psc.
 * copyDefault makes an altered copy; equals and hashCode cover all eight fields, and getId returns
 * cid just as LteCell's does.
 */
package cell;

import java.util.Objects;

import app.connection.Connection;

import model.BandEntry;

import network.NetworkOperator;

import ranges.FrequencyRange;

import reflect.Intrinsics;

import signal.WcdmaSignal;

public final class WcdmaCell implements Cell {
    /**
     * Largest 28-bit value, inclusive at both ends: 268435455 passes contains, 268435456 does not.
     */
    public static final FrequencyRange CID_RANGE = new FrequencyRange(0, 268435455, 1);
    /**
     * 0 to 65535 covers every 16-bit value.
     */
    public static final FrequencyRange LAC_RANGE = new FrequencyRange(0, 65535, 1);
    /**
     * 512 values from 0 to 511, the full 9-bit span.
     */
    public static final FrequencyRange PSC_RANGE = new FrequencyRange(0, 511, 1);

    public final NetworkOperator network;
    public final Integer cid;
    public final Integer lac;
    public final Integer psc;
    public final BandEntry band;
    public final WcdmaSignal signal;
    public final Connection connection;
    public final int subscriptionIndex;

    public WcdmaCell(NetworkOperator network, Integer cid, Integer lac, Integer psc, BandEntry band, WcdmaSignal signal, Connection connection, int subscriptionIndex) {
        this.network = network;
        this.cid = cid;
        this.lac = lac;
        this.psc = psc;
        this.band = band;
        this.signal = signal;
        this.connection = connection;
        this.subscriptionIndex = subscriptionIndex;
    }

    // A set bit i of mask keeps the cell's own value at constructor position i.
    public static WcdmaCell copyDefault(WcdmaCell cell, NetworkOperator network, Integer lac, Integer psc, WcdmaSignal signal, Connection connection, int mask) {
        // cid, band and subscriptionIndex always come from cell. Example: mask 12 (4+8) keeps lac
        // and psc and takes network, signal and connection from the arguments.
        return new WcdmaCell(
                (mask & 1) != 0 ? cell.network : network,
                cell.cid,
                (mask & 4) != 0 ? cell.lac : lac,
                (mask & 8) != 0 ? cell.psc : psc,
                cell.band,
                (mask & 32) != 0 ? cell.signal : signal,
                (mask & 64) != 0 ? cell.connection : connection,
                cell.subscriptionIndex);
    }

    /**
     * Returns cid itself, null whenever cid is.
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
        WcdmaCell that = (WcdmaCell) o;
        // band compares by identity, since BandEntry keeps Object.equals; signal goes through
        // WcdmaSignal's own equals.
        return Intrinsics.areEqual(network, that.network) && Intrinsics.areEqual(cid, that.cid) &&
                Intrinsics.areEqual(lac, that.lac) && Intrinsics.areEqual(psc, that.psc) &&
                Intrinsics.areEqual(band, that.band) && Intrinsics.areEqual(signal, that.signal) &&
                Intrinsics.areEqual(connection, that.connection) && subscriptionIndex == that.subscriptionIndex;
    }

    @Override
    public int hashCode() {
        // Same fields as equals, so equal cells get equal hashes.
        return Objects.hash(network, cid, lac, psc, band, signal, connection, subscriptionIndex);
    }
}

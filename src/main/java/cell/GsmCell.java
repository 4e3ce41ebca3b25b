/*
 * Immutable record of one GSM cell reading: operator, id, lac, bsic, band, signal, connection and
 * subscription index. copyDefault makes an altered copy; equals and hashCode cover all eight
 * fields, each compared through its own equals.
 */
package cell;

import java.util.Objects;

import app.connection.Connection;

import model.BandEntry;

import network.NetworkOperator;

import reflect.Intrinsics;

import signal.GsmSignal;

public final class GsmCell implements Cell {
    public final NetworkOperator network;
    public final Integer id;
    public final Integer lac;
    public final Integer bsic;
    public final BandEntry band;
    public final GsmSignal signal;
    public final Connection connection;
    public final int subscriptionIndex;

    public GsmCell(NetworkOperator network, Integer id, Integer lac, Integer bsic, BandEntry band, GsmSignal signal, Connection connection, int subscriptionIndex) {
        this.network = network;
        this.id = id;
        this.lac = lac;
        this.bsic = bsic;
        this.band = band;
        this.signal = signal;
        this.connection = connection;
        this.subscriptionIndex = subscriptionIndex;
    }

    // A set bit i of mask keeps the cell's own value at constructor position i.
    public static GsmCell copyDefault(GsmCell cell, NetworkOperator network, Integer lac, GsmSignal signal, Connection connection, int mask) {
        // id, bsic, band and subscriptionIndex have no parameter and always come from cell.
        // Example: mask 36 (4+32) keeps cell.lac and cell.signal and takes network and connection
        // from the arguments.
        return new GsmCell(
                (mask & 1) != 0 ? cell.network : network,
                cell.id,
                (mask & 4) != 0 ? cell.lac : lac,
                cell.bsic,
                cell.band,
                (mask & 32) != 0 ? cell.signal : signal,
                (mask & 64) != 0 ? cell.connection : connection,
                cell.subscriptionIndex);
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
        GsmCell that = (GsmCell) o;
        // band is compared with BandEntry.equals, which that class does not override, so two cells
        // built with separate but identical BandEntry objects are unequal.
        return Intrinsics.areEqual(network, that.network) && Intrinsics.areEqual(id, that.id) &&
                Intrinsics.areEqual(lac, that.lac) && Intrinsics.areEqual(bsic, that.bsic) &&
                Intrinsics.areEqual(band, that.band) && Intrinsics.areEqual(signal, that.signal) &&
                Intrinsics.areEqual(connection, that.connection) && subscriptionIndex == that.subscriptionIndex;
    }

    @Override
    public int hashCode() {
        // Same fields as equals, so equal cells share a hash code.
        return Objects.hash(network, id, lac, bsic, band, signal, connection, subscriptionIndex);
    }
}

/*
 * Immutable record of one TD-SCDMA cell reading with no signal field: operator, ci, lac, cpid,
 * uarfcn, band, connection and subscription index. copyDefault makes an altered copy; equals and
 * hashCode cover all eight fields.
 */
package cell;

import java.util.Objects;

import app.connection.Connection;

import model.BandEntry;

import network.NetworkOperator;

import reflect.Intrinsics;

public final class TdscdmaCell implements Cell {
    public final NetworkOperator network;
    public final Integer ci;
    public final Integer lac;
    public final Integer cpid;
    public final Integer uarfcn;
    public final BandEntry band;
    public final Connection connection;
    public final int subscriptionIndex;

    /**
     * Boxed fields may be null; equals treats two nulls as equal.
     */
    public TdscdmaCell(NetworkOperator network, Integer ci, Integer lac, Integer cpid, Integer uarfcn, BandEntry band, Connection connection, int subscriptionIndex) {
        this.network = network;
        this.ci = ci;
        this.lac = lac;
        this.cpid = cpid;
        this.uarfcn = uarfcn;
        this.band = band;
        this.connection = connection;
        this.subscriptionIndex = subscriptionIndex;
    }

    // A set bit i of mask keeps the cell's own value at constructor position i.
    public static TdscdmaCell copyDefault(TdscdmaCell cell, NetworkOperator network, Integer lac, Connection connection, int mask) {
        // ci, cpid, uarfcn, band and subscriptionIndex always come from cell. Example: mask 65
        // (1+64) keeps network and connection, so only lac is taken from the arguments.
        return new TdscdmaCell(
                (mask & 1) != 0 ? cell.network : network,
                cell.ci,
                (mask & 4) != 0 ? cell.lac : lac,
                cell.cpid,
                cell.uarfcn,
                cell.band,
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
        TdscdmaCell that = (TdscdmaCell) o;
        // band compares by identity, since BandEntry keeps Object.equals; two cells with
        // separately built, identical bands are unequal.
        return Intrinsics.areEqual(network, that.network) && Intrinsics.areEqual(ci, that.ci) &&
                Intrinsics.areEqual(lac, that.lac) && Intrinsics.areEqual(cpid, that.cpid) &&
                Intrinsics.areEqual(uarfcn, that.uarfcn) && Intrinsics.areEqual(band, that.band) &&
                Intrinsics.areEqual(connection, that.connection) && subscriptionIndex == that.subscriptionIndex;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, so equal cells get equal hashes.
        return Objects.hash(network, ci, lac, cpid, uarfcn, band, connection, subscriptionIndex);
    }
}

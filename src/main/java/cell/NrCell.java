/*
 * Immutable record of one NR cell reading; nci is a Long where the other cell classes hold Integer
 * ids, and there is no signal field. copyDefault makes an altered copy; equals and hashCode cover
 * all eight fields.
 */
package cell;

import java.util.Objects;

import app.connection.Connection;

import model.BandEntry;

import network.NetworkOperator;

import reflect.Intrinsics;

public final class NrCell implements Cell {
    public final NetworkOperator network;
    public final Long nci;
    public final Integer tac;
    public final Integer pci;
    public final Integer arfcn;
    public final BandEntry band;
    public final Connection connection;
    public final int subscriptionIndex;

    /**
     * Boxed fields may be null for an unknown value; subscriptionIndex is a plain int and never
     * null.
     */
    public NrCell(NetworkOperator network, Long nci, Integer tac, Integer pci, Integer arfcn, BandEntry band, Connection connection, int subscriptionIndex) {
        this.network = network;
        this.nci = nci;
        this.tac = tac;
        this.pci = pci;
        this.arfcn = arfcn;
        this.band = band;
        this.connection = connection;
        this.subscriptionIndex = subscriptionIndex;
    }

    // A set bit i of mask keeps the cell's own value at constructor position i.
    public static NrCell copyDefault(NrCell cell, NetworkOperator network, Long nci, Integer tac, Integer pci, Integer arfcn, BandEntry band, Connection connection, int mask) {
        // Every field but subscriptionIndex has a parameter. Example: mask 127 (bits 1 through 64)
        // ignores all arguments and returns a copy equal to cell; mask 0 keeps only
        // subscriptionIndex.
        return new NrCell(
                (mask & 1) != 0 ? cell.network : network,
                (mask & 2) != 0 ? cell.nci : nci,
                (mask & 4) != 0 ? cell.tac : tac,
                (mask & 8) != 0 ? cell.pci : pci,
                (mask & 16) != 0 ? cell.arfcn : arfcn,
                (mask & 32) != 0 ? cell.band : band,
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
        NrCell that = (NrCell) o;
        // band compares by identity, since BandEntry keeps Object.equals, so separately built but
        // identical bands make cells unequal.
        return Intrinsics.areEqual(network, that.network) && Intrinsics.areEqual(nci, that.nci) &&
                Intrinsics.areEqual(tac, that.tac) && Intrinsics.areEqual(pci, that.pci) &&
                Intrinsics.areEqual(arfcn, that.arfcn) && Intrinsics.areEqual(band, that.band) &&
                Intrinsics.areEqual(connection, that.connection) && subscriptionIndex == that.subscriptionIndex;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields equals compares.
        return Objects.hash(network, nci, tac, pci, arfcn, band, connection, subscriptionIndex);
    }
}

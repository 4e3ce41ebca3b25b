/*
 * Immutable record of one CDMA cell reading: operator, the sid, nid and id values, position, dBm
 * level, connection and subscription index. copyDefault makes an altered copy, and equals and
 * hashCode both cover all nine fields, so equal readings act as one key in sets and maps.
 */
package cell;

import java.util.Objects;

import app.connection.Connection;

import network.NetworkOperator;

import reflect.Intrinsics;

public final class CdmaCell implements Cell {
    public final NetworkOperator network;
    /**
     * Value fields are boxed and may be null for an unknown value; equals treats two nulls as
     * equal.
     */
    public final Integer sid;
    public final Integer nid;
    public final Integer id;
    public final Double latitude;
    public final Double longitude;
    public final Integer dbm;
    public final Connection connection;
    public final int subscriptionIndex;

    public CdmaCell(NetworkOperator network, Integer sid, Integer nid, Integer id, Double latitude, Double longitude, Integer dbm, Connection connection, int subscriptionIndex) {
        this.network = network;
        this.sid = sid;
        this.nid = nid;
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.dbm = dbm;
        this.connection = connection;
        this.subscriptionIndex = subscriptionIndex;
    }

    // A set bit i of mask keeps the cell's own value at constructor position i.
    public static CdmaCell copyDefault(CdmaCell cell, NetworkOperator network, Double latitude, Double longitude, Integer dbm, Connection connection, int mask) {
        // sid, nid, id and subscriptionIndex have no parameter and always come from cell. Example:
        // mask 1 keeps cell.network and takes latitude, longitude, dbm and connection from the
        // arguments; mask 241 (1+16+32+64+128) ignores every argument.
        return new CdmaCell(
                (mask & 1) != 0 ? cell.network : network,
                cell.sid,
                cell.nid,
                cell.id,
                (mask & 16) != 0 ? cell.latitude : latitude,
                (mask & 32) != 0 ? cell.longitude : longitude,
                (mask & 64) != 0 ? cell.dbm : dbm,
                (mask & 128) != 0 ? cell.connection : connection,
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
        CdmaCell that = (CdmaCell) o;
        // Double.equals compares bit patterns, so two NaN latitudes are equal but 0.0 and -0.0 are
        // not.
        return Intrinsics.areEqual(network, that.network) && Intrinsics.areEqual(sid, that.sid) &&
                Intrinsics.areEqual(nid, that.nid) && Intrinsics.areEqual(id, that.id) &&
                Intrinsics.areEqual(latitude, that.latitude) && Intrinsics.areEqual(longitude, that.longitude) &&
                Intrinsics.areEqual(dbm, that.dbm) && Intrinsics.areEqual(connection, that.connection) &&
                subscriptionIndex == that.subscriptionIndex;
    }

    @Override
    public int hashCode() {
        // Covers exactly the fields equals compares; a null field adds 0.
        return Objects.hash(network, sid, nid, id, latitude, longitude, dbm, connection, subscriptionIndex);
    }
}

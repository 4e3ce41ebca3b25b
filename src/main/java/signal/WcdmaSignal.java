/*
 * Holds one WCDMA signal reading as five nullable Integers, where null means no value, plus the
 * ranges for each kind of reading. The fields ecno and ecNo are separate values from different
 * platform sources, so code that reads or copies one must not assume the other holds the same
 * thing. copyDefault builds a changed copy under a bitmask, and equals and hashCode both use all
 * five fields.
 */
package signal;

import java.util.Objects;

import ranges.FrequencyRange;

import reflect.Intrinsics;

public final class WcdmaSignal {
    public static final FrequencyRange RSSI_RANGE = new FrequencyRange(-120, -24, 1);
    public static final FrequencyRange BER_RANGE = new FrequencyRange(0, 7, 1);
    public static final FrequencyRange ECIO_RANGE = new FrequencyRange(-24, 1, 1);
    public static final FrequencyRange RSCP_RANGE = new FrequencyRange(-120, -24, 1);
    public static final FrequencyRange ECNO_RANGE = new FrequencyRange(-24, 1, 1);

    public final Integer dbm;
    public final Integer bitErrorRate;
    // The Ec/No that the platform's cell signal strength reports
    public final Integer ecno;
    public final Integer rscp;
    // The Ec/Io of the older SignalStrength fields
    public final Integer ecNo;

    public WcdmaSignal(Integer dbm, Integer bitErrorRate, Integer ecno, Integer rscp, Integer ecNo) {
        this.dbm = dbm;
        this.bitErrorRate = bitErrorRate;
        this.ecno = ecno;
        this.rscp = rscp;
        this.ecNo = ecNo;
    }

    // A set bit i of mask keeps the signal's own value at constructor position i.
    public static WcdmaSignal copyDefault(WcdmaSignal signal, Integer dbm, Integer bitErrorRate, Integer rscp, Integer ecNo, int mask) {
        // ecno always comes from signal, since no parameter supplies it. Bit 3 (8) picks rscp and
        // bit 4 (16) picks ecNo, so mask 27 copies all five values from signal.
        return new WcdmaSignal((mask & 1) != 0 ? signal.dbm : dbm, (mask & 2) != 0 ? signal.bitErrorRate : bitErrorRate, signal.ecno,
                (mask & 8) != 0 ? signal.rscp : rscp, (mask & 16) != 0 ? signal.ecNo : ecNo);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        WcdmaSignal that = (WcdmaSignal) o;
        return Intrinsics.areEqual(dbm, that.dbm) && Intrinsics.areEqual(bitErrorRate, that.bitErrorRate) && Intrinsics.areEqual(ecno, that.ecno)
                && Intrinsics.areEqual(rscp, that.rscp) && Intrinsics.areEqual(ecNo, that.ecNo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dbm, bitErrorRate, ecno, rscp, ecNo);
    }
}

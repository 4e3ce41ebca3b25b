/*
 * Holds one GSM signal reading as three nullable Integers, where null means no value, and
 * publishes the ranges that callers check readings against. GsmSignal.asuRange is what Helper uses
 * to decide whether a raw strength is an ASU value before asuToDbm converts it. Equality and
 * hashing both use all three fields and require the exact same class.
 */
package signal;

import java.util.Objects;

import ranges.FrequencyRange;

import reflect.Intrinsics;

public final class GsmSignal {
    public static final FrequencyRange RSSI_RANGE = new FrequencyRange(-113, -51, 1);
    public static final FrequencyRange BER_RANGE = new FrequencyRange(0, 7, 1);
    public static final FrequencyRange asuRange = new FrequencyRange(0, 31, 1);

    public final Integer dbm;
    public final Integer bitErrorRate;
    public final Integer timingAdvance;

    public GsmSignal(Integer dbm, Integer bitErrorRate, Integer timingAdvance) {
        this.dbm = dbm;
        this.bitErrorRate = bitErrorRate;
        this.timingAdvance = timingAdvance;
    }

    // ASU 0 is -113 dBm and each step adds 2 dB.
    public static int asuToDbm(int asu) {
        // For example, ASU 31 gives 2 * 31 - 113 = -51, and ASU 10 gives -93.
        return 2 * asu - 113;
    }

    // A set bit i of mask keeps the signal's own value at constructor position i.
    public static GsmSignal copyDefault(GsmSignal signal, Integer dbm, Integer bitErrorRate, int mask) {
        // Timing advance always comes from signal, since no parameter supplies it. Bit 0 (1) picks
        // dbm and bit 1 (2) picks bitErrorRate, so mask 3 copies every value from signal and mask
        // 0 takes both arguments.
        return new GsmSignal((mask & 1) != 0 ? signal.dbm : dbm, (mask & 2) != 0 ? signal.bitErrorRate : bitErrorRate, signal.timingAdvance);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        GsmSignal that = (GsmSignal) o;
        return Intrinsics.areEqual(dbm, that.dbm) && Intrinsics.areEqual(bitErrorRate, that.bitErrorRate) && Intrinsics.areEqual(timingAdvance, that.timingAdvance);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dbm, bitErrorRate, timingAdvance);
    }
}

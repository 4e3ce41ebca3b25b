/*
 * Holds one LTE signal reading as six nullable fields, where null means no value, together with
 * the ranges that Helper checks each raw value against before storing it. Integer readings use
 * FrequencyRange constants and the decibel readings use DoubleBounds, which Helper.inBoundsOrNull
 * treats as inclusive. As a result, an LteSignal built by Helper holds only in-range values or
 * nulls. merge layers a newer partial reading over an older one field by field, and equals and
 * hashCode both use all six fields.
 */
package signal;

import java.util.Objects;

import ranges.DoubleBounds;
import ranges.FrequencyRange;

import reflect.Intrinsics;

public final class LteSignal {
    public static final FrequencyRange rssiRange = new FrequencyRange(-113, -51, 1);
    public static final FrequencyRange cqiRange = new FrequencyRange(0, 15, 1);
    public static final FrequencyRange timingAdvanceRange = new FrequencyRange(0, 1282, 1);
    public static final DoubleBounds rsrpRange = new DoubleBounds(-140.0, -43.0);
    public static final DoubleBounds rsrqRange = new DoubleBounds(-20.0, -3.0);
    public static final DoubleBounds snrRange = new DoubleBounds(-20.0, 30.0);

    public final Integer rssi;
    public final Double rsrp;
    public final Double rsrq;
    public final Integer cqi;
    public final Double snr;
    public final Integer timingAdvance;

    public LteSignal(Integer rssi, Double rsrp, Double rsrq, Integer cqi, Double snr, Integer timingAdvance) {
        this.rssi = rssi;
        this.rsrp = rsrp;
        this.rsrq = rsrq;
        this.cqi = cqi;
        this.snr = snr;
        this.timingAdvance = timingAdvance;
    }

    // Each value is this signal's, or the old one's where this one has none.
    public LteSignal merge(LteSignal old) {
        // Each old value is read only when this signal's field is null, so a null old throws only
        // if some field here is null. For example, an rssi of -80 over an old rssi of -90 keeps
        // -80, while a null rsrq takes the old rsrq.
        return new LteSignal(rssi != null ? rssi : old.rssi, rsrp != null ? rsrp : old.rsrp, rsrq != null ? rsrq : old.rsrq,
                cqi != null ? cqi : old.cqi, snr != null ? snr : old.snr, timingAdvance != null ? timingAdvance : old.timingAdvance);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        LteSignal that = (LteSignal) o;
        return Intrinsics.areEqual(rssi, that.rssi) && Intrinsics.areEqual(rsrp, that.rsrp) && Intrinsics.areEqual(rsrq, that.rsrq)
                && Intrinsics.areEqual(cqi, that.cqi) && Intrinsics.areEqual(snr, that.snr) && Intrinsics.areEqual(timingAdvance, that.timingAdvance);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rssi, rsrp, rsrq, cqi, snr, timingAdvance);
    }
}

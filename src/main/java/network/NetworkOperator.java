/*
 * Value type for an operator: equals and hashCode cover mcc, mnc and country as exact strings, so
 * an mnc of "026" and one of "26" make different operators.
 */
package network;

import java.util.Objects;

import ranges.FrequencyRange;

import reflect.Intrinsics;

/**
 * A network's mobile country and network codes, as text, with the country MccCountries gives.
 */
public final class NetworkOperator {
    /**
     * Inclusive numeric bounds for the codes; the constructor does not check them and stores any
     * strings, null included.
     */
    public static final FrequencyRange mccRange = new FrequencyRange(200, 999, 1);
    public static final FrequencyRange mncRange = new FrequencyRange(0, 999, 1);

    public final String mcc;
    public final String mnc;
    public final String country;

    public NetworkOperator(String mcc, String mnc, String country) {
        this.mcc = mcc;
        this.mnc = mnc;
        this.country = country;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        NetworkOperator that = (NetworkOperator) o;
        return Intrinsics.areEqual(mcc, that.mcc) && Intrinsics.areEqual(mnc, that.mnc) && Intrinsics.areEqual(country, that.country);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mcc, mnc, country);
    }
}

/*
 * Holds two fixed lists of three-digit prefix strings and a range table of numbered spans with
 * labels.
 */
package app.radio.bands;

import model.BandEntry;
import ranges.FrequencyRange;

public abstract class BandTables {
    public static final String[] prefixesA = {
            "348", "346", "370", "338", "356", "358", "376", "724", "748", "734"
    };
    public static final String[] prefixesB = {
            "352", "372", "360", "712"
    };

    /**
     * Spans ascend with gaps, so 125 or 500 match nothing. The label 900 appears twice, at 0–124
     * and 955–1023, and the 512–810 span, labelled with two values, carries -1 instead of a single
     * number.
     */
    public static final BandEntry[] bands = {
            new BandEntry(new FrequencyRange(0, 124, 1), "900", 900),
            new BandEntry(new FrequencyRange(128, 251, 1), "850", 850),
            new BandEntry(new FrequencyRange(259, 293, 1), "450", 450),
            new BandEntry(new FrequencyRange(306, 340, 1), "480", 480),
            new BandEntry(new FrequencyRange(512, 810, 1), "1800/1900", -1),
            new BandEntry(new FrequencyRange(811, 885, 1), "1800", 1800),
            new BandEntry(new FrequencyRange(955, 1023, 1), "900", 900)
    };
}

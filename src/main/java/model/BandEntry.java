/*
 * Immutable band table row; it keeps Object's identity equals, so two entries with equal fields
 * are still unequal.
 */
package model;

import ranges.FrequencyRange;

/**
 * A band of a radio table: its channel range, its label and its band number.
 */
public final class BandEntry {
    public final FrequencyRange range;
    public final String name;
    public final int number;

    public BandEntry(FrequencyRange range, String name, int number) {
        this.range = range;
        this.name = name;
        this.number = number;
    }
}

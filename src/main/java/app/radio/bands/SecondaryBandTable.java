/*
 * Holds a fixed table of 23 band entries with channel bounds from 412 to 10838, each with a label
 * string and a band number.
 */
package app.radio.bands;

import model.BandEntry;
import ranges.FrequencyRange;

public abstract class SecondaryBandTable {
   public static final BandEntry[] bands;

   static {
      // Ranges are listed in ascending order with no overlaps or shared endpoints, so a channel
      // lies in at most one range, but band numbers 2, 5 and 25 each appear twice with separate
      // ranges, for example band 2 at 412 to 687 and at 9662 to 9938.
      bands = new BandEntry[]{new BandEntry(new FrequencyRange(412, 687, 1), "1900", 2), new BandEntry(new FrequencyRange(712, 763, 1), "800", 19), new BandEntry(new FrequencyRange(862, 912, 1), "1500", 21), new BandEntry(new FrequencyRange(1007, 1087, 1), "850", 5), new BandEntry(new FrequencyRange(1162, 1513, 1), "1800", 3), new BandEntry(new FrequencyRange(1537, 2087, 1), "AWS", 4), new BandEntry(new FrequencyRange(2237, 2563, 1), "2600", 7), new BandEntry(new FrequencyRange(2937, 3088, 1), "900", 8), new BandEntry(new FrequencyRange(3112, 3388, 1), "AWS", 10), new BandEntry(new FrequencyRange(3712, 3787, 1), "1500", 11), new BandEntry(new FrequencyRange(3842, 3903, 1), "700", 12), new BandEntry(new FrequencyRange(4017, 4043, 1), "700", 13), new BandEntry(new FrequencyRange(4117, 4143, 1), "700", 14), new BandEntry(new FrequencyRange(4357, 4458, 1), "850", 5), new BandEntry(new FrequencyRange(4512, 4638, 1), "800", 20), new BandEntry(new FrequencyRange(4662, 5038, 1), "3500", 22), new BandEntry(new FrequencyRange(5112, 5413, 1), "1900", 25), new BandEntry(new FrequencyRange(5762, 5913, 1), "850", 26), new BandEntry(new FrequencyRange(6292, 6592, 1), "1900", 25), new BandEntry(new FrequencyRange(6617, 6813, 1), "1500", 32), new BandEntry(new FrequencyRange(9237, 9387, 1), "1800", 9), new BandEntry(new FrequencyRange(9662, 9938, 1), "1900", 2), new BandEntry(new FrequencyRange(10562, 10838, 1), "2100", 1)};
   }
}

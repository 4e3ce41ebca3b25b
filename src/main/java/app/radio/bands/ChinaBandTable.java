/*
 * Holds two country-code strings and seven band entries whose channel bounds, 9400 to 13100, sit
 * far below those in BandTable.
 */
package app.radio.bands;

import model.BandEntry;
import ranges.FrequencyRange;

public abstract class ChinaBandTable {
   public static final String[] mccCodes = new String[]{"460", "461"};
   public static final BandEntry[] bands;

   static {
      // The first three ranges overlap, so channels 9550 to 9600 fall inside bands 39, 33 and 37
      // at once.
      bands = new BandEntry[]{new BandEntry(new FrequencyRange(9400, 9600, 1), "1900", 39), new BandEntry(new FrequencyRange(9500, 9600, 1), "1900", 33), new BandEntry(new FrequencyRange(9550, 9650, 1), "PCS", 37), new BandEntry(new FrequencyRange(9650, 9950, 1), "PCS", 36), new BandEntry(new FrequencyRange(10050, 10125, 1), "2000", 34), new BandEntry(new FrequencyRange(11500, 12000, 1), "2300", 40), new BandEntry(new FrequencyRange(12850, 13100, 1), "2600", 38)};
   }
}

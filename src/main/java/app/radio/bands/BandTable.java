/*
 * Keeps a fixed, statically built table of band entries, each pairing a FrequencyRange of two
 * channel bounds and a step of 1 with a label string and an integer band number, and converts a
 * channel number to a frequency. The table and the conversion share one channel numbering: bounds
 * run from 123400 to 733333, and those above 600000 fall in the upper branch of
 * channelToFrequency.
 */
package app.radio.bands;

import model.BandEntry;
import ranges.FrequencyRange;

/**
 * Abstract with only static members, so it cannot be instantiated directly and serves as a holder.
 */
public abstract class BandTable {
   /**
    * The array reference is final but its slots are not, so assigning into it changes the table
    * for every reader.
    */
   public static final BandEntry[] bands;

   static {
      // Entries are listed by non-decreasing lower bound and many overlap, for example 285400 to
      // 286400 appears four times with numbers 51, 76, 93 and 91, so one channel can fall inside
      // several entries.
      bands = new BandEntry[]{new BandEntry(new FrequencyRange(123400, 130400, 1), "600", 71), new BandEntry(new FrequencyRange(143400, 145600, 1), "700", 29), new BandEntry(new FrequencyRange(145800, 149200, 1), "700", 12), new BandEntry(new FrequencyRange(151600, 160600, 1), "700", 28), new BandEntry(new FrequencyRange(151600, 153600, 1), "700", 14), new BandEntry(new FrequencyRange(158200, 164200, 1), "800", 20), new BandEntry(new FrequencyRange(171800, 178800, 1), "850", 26), new BandEntry(new FrequencyRange(172000, 175000, 1), "800", 18), new BandEntry(new FrequencyRange(173800, 178800, 1), "850", 5), new BandEntry(new FrequencyRange(185000, 192000, 1), "900", 8), new BandEntry(new FrequencyRange(285400, 286400, 1), "1500", 51), new BandEntry(new FrequencyRange(285400, 286400, 1), "1500", 76), new BandEntry(new FrequencyRange(285400, 286400, 1), "1500", 93), new BandEntry(new FrequencyRange(285400, 286400, 1), "1500", 91), new BandEntry(new FrequencyRange(286400, 303400, 1), "1500", 50), new BandEntry(new FrequencyRange(286400, 303400, 1), "1500", 75), new BandEntry(new FrequencyRange(286400, 303400, 1), "1500", 92), new BandEntry(new FrequencyRange(286400, 303400, 1), "1500", 94), new BandEntry(new FrequencyRange(295000, 303600, 1), "1500", 74), new BandEntry(new FrequencyRange(361000, 376000, 1), "1800", 3), new BandEntry(new FrequencyRange(376000, 384000, 1), "1900", 39), new BandEntry(new FrequencyRange(386000, 398000, 1), "PCS", 2), new BandEntry(new FrequencyRange(386000, 399000, 1), "1900", 25), new BandEntry(new FrequencyRange(399000, 404000, 1), "AWS", 70), new BandEntry(new FrequencyRange(402000, 405000, 1), "2000", 34), new BandEntry(new FrequencyRange(422000, 440000, 1), "AWS", 66), new BandEntry(new FrequencyRange(422000, 434000, 1), "2100", 1), new BandEntry(new FrequencyRange(422000, 440000, 1), "2100", 65), new BandEntry(new FrequencyRange(460000, 480000, 1), "2300", 40), new BandEntry(new FrequencyRange(470000, 472000, 1), "2300", 30), new BandEntry(new FrequencyRange(496700, 499000, 1), "2500", 53), new BandEntry(new FrequencyRange(499200, 537999, 1), "2600", 41), new BandEntry(new FrequencyRange(499200, 538000, 1), "2600", 90), new BandEntry(new FrequencyRange(514000, 524000, 1), "2600", 38), new BandEntry(new FrequencyRange(524000, 538000, 1), "2600", 7), new BandEntry(new FrequencyRange(620000, 680000, 1), "3700", 77), new BandEntry(new FrequencyRange(620000, 653333, 1), "3500", 78), new BandEntry(new FrequencyRange(636667, 646666, 1), "3600", 48), new BandEntry(new FrequencyRange(693334, 733333, 1), "4500", 79)};
   }

   // 5 kHz raster up to channel 600000, 15 kHz raster above it.
   public static int channelToFrequency(int nrarfcn) {
      // The two branches meet at 600000, since 600000 * 5 = 3000000 is also the upper formula's
      // base; for example 386000 gives 1930000, and 620000 gives 20000 * 15 + 3000000 = 3300000.
      return nrarfcn <= 600000 ? nrarfcn * 5 : (nrarfcn - 600000) * 15 + 3000000;
   }
}

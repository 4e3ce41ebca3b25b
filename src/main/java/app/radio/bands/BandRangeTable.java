/*
 * Defines a fixed lookup table of numeric ranges, each paired with a text label and an integer
 * number, held in one public static array. The class holds data only and has no methods, so
 * matching a value to an entry is left to callers, which can rely on the order and bounds kept
 * here. The ranges form four contiguous runs, 0–10359, 36000–46789, 55240–60254 and 65536–70645,
 * in which each upper bound is exactly one less than the next lower bound. Values between runs,
 * such as 20000 or 50000, fall in no entry. The label "1500" alone appears on eight entries,
 * numbered 11, 21, 32, 45, 50, 51, 75 and 76.
 */
package app.radio.bands;

import model.BandEntry;
import ranges.FrequencyRange;

/**
 * Abstract and with no state beyond the static array, so it is used through the class name and
 * never instantiated. A worked lookup: 5200 lies only within 5180–5279, which gives number 13,
 * although 12, 14, 17, 28, 29, 44, 67, 68 and 85 also carry the label 700. Besides the gaps
 * already listed, 77–84 and 86 are absent too, so the number cannot serve as an array index:
 * number 17 sits at position 14, counting from zero.
 */
public abstract class BandRangeTable {
    /**
     * Ranges and numbers both ascend, but values such as 15, 16, 46, 47 and 54–64 never
     * appear. Many labels repeat, such as "700", "1500",
     * "AWS" and "PCS", so the label alone does not identify an entry; the number does. Every range
     * passes 1 as its last argument. When adding an entry, keep the ranges ascending and
     * non-overlapping, and adjust the neighbouring bounds.
     */
    public static final BandEntry[] bands = {
            new BandEntry(new FrequencyRange(0, 599, 1), "2100", 1),
            new BandEntry(new FrequencyRange(600, 1199, 1), "1900", 2),
            new BandEntry(new FrequencyRange(1200, 1949, 1), "1800", 3),
            new BandEntry(new FrequencyRange(1950, 2399, 1), "AWS", 4),
            new BandEntry(new FrequencyRange(2400, 2649, 1), "850", 5),
            new BandEntry(new FrequencyRange(2650, 2749, 1), "900", 6),
            new BandEntry(new FrequencyRange(2750, 3449, 1), "2600", 7),
            new BandEntry(new FrequencyRange(3450, 3799, 1), "900", 8),
            new BandEntry(new FrequencyRange(3800, 4149, 1), "1800", 9),
            new BandEntry(new FrequencyRange(4150, 4749, 1), "AWS", 10),
            new BandEntry(new FrequencyRange(4750, 5009, 1), "1500", 11),
            new BandEntry(new FrequencyRange(5010, 5179, 1), "700", 12),
            new BandEntry(new FrequencyRange(5180, 5279, 1), "700", 13),
            new BandEntry(new FrequencyRange(5280, 5729, 1), "700", 14),
            new BandEntry(new FrequencyRange(5730, 5849, 1), "700", 17),
            new BandEntry(new FrequencyRange(5850, 5999, 1), "800", 18),
            new BandEntry(new FrequencyRange(6000, 6149, 1), "800", 19),
            new BandEntry(new FrequencyRange(6150, 6449, 1), "800", 20),
            new BandEntry(new FrequencyRange(6450, 6599, 1), "1500", 21),
            new BandEntry(new FrequencyRange(6600, 7499, 1), "3500", 22),
            new BandEntry(new FrequencyRange(7500, 7699, 1), "2000", 23),
            new BandEntry(new FrequencyRange(7700, 8039, 1), "1600", 24),
            new BandEntry(new FrequencyRange(8040, 8689, 1), "1900", 25),
            new BandEntry(new FrequencyRange(8690, 9039, 1), "850", 26),
            new BandEntry(new FrequencyRange(9040, 9209, 1), "800", 27),
            new BandEntry(new FrequencyRange(9210, 9659, 1), "700", 28),
            new BandEntry(new FrequencyRange(9660, 9769, 1), "700", 29),
            new BandEntry(new FrequencyRange(9770, 9869, 1), "2300", 30),
            new BandEntry(new FrequencyRange(9870, 9919, 1), "450", 31),
            new BandEntry(new FrequencyRange(9920, 10359, 1), "1500", 32),
            new BandEntry(new FrequencyRange(36000, 36199, 1), "1900", 33),
            new BandEntry(new FrequencyRange(36200, 36349, 1), "2000", 34),
            new BandEntry(new FrequencyRange(36350, 36949, 1), "PCS", 35),
            new BandEntry(new FrequencyRange(36950, 37549, 1), "PCS", 36),
            new BandEntry(new FrequencyRange(37550, 37749, 1), "PCS", 37),
            new BandEntry(new FrequencyRange(37750, 38249, 1), "2600", 38),
            new BandEntry(new FrequencyRange(38250, 38649, 1), "1900", 39),
            new BandEntry(new FrequencyRange(38650, 39649, 1), "2300", 40),
            new BandEntry(new FrequencyRange(39650, 41589, 1), "2500", 41),
            new BandEntry(new FrequencyRange(41590, 43589, 1), "3500", 42),
            new BandEntry(new FrequencyRange(43590, 45589, 1), "3700", 43),
            new BandEntry(new FrequencyRange(45590, 46589, 1), "700", 44),
            new BandEntry(new FrequencyRange(46590, 46789, 1), "1500", 45),
            new BandEntry(new FrequencyRange(55240, 56739, 1), "3600", 48),
            new BandEntry(new FrequencyRange(56740, 58239, 1), "3600", 49),
            new BandEntry(new FrequencyRange(58240, 59089, 1), "1500", 50),
            new BandEntry(new FrequencyRange(59090, 59139, 1), "1500", 51),
            new BandEntry(new FrequencyRange(59140, 60139, 1), "3300", 52),
            new BandEntry(new FrequencyRange(60140, 60254, 1), "2500", 53),
            new BandEntry(new FrequencyRange(65536, 66435, 1), "2100", 65),
            new BandEntry(new FrequencyRange(66436, 67335, 1), "AWS", 66),
            new BandEntry(new FrequencyRange(67336, 67535, 1), "700", 67),
            new BandEntry(new FrequencyRange(67536, 67835, 1), "700", 68),
            new BandEntry(new FrequencyRange(67836, 68335, 1), "2500", 69),
            new BandEntry(new FrequencyRange(68336, 68585, 1), "AWS", 70),
            new BandEntry(new FrequencyRange(68586, 68935, 1), "600", 71),
            new BandEntry(new FrequencyRange(68936, 68985, 1), "450", 72),
            new BandEntry(new FrequencyRange(68986, 69035, 1), "450", 73),
            new BandEntry(new FrequencyRange(69036, 69465, 1), "L", 74),
            new BandEntry(new FrequencyRange(69466, 70315, 1), "1500", 75),
            new BandEntry(new FrequencyRange(70316, 70365, 1), "1500", 76),
            new BandEntry(new FrequencyRange(70366, 70545, 1), "700", 85),
            new BandEntry(new FrequencyRange(70546, 70595, 1), "410", 87),
            new BandEntry(new FrequencyRange(70596, 70645, 1), "410", 88)
    };
}

/*
 * Tests the static radio tables and operator helpers. It checks which band entries contain a
 * channel, how NR channels convert to frequencies, how operator codes are parsed and validated
 * into NetworkOperator values (including rejected input), and which RecordType the registry
 * returns for known, unknown and negative ids.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import support.Helper;

import app.radio.bands.BandRangeTable;
import app.radio.bands.BandTable;
import app.radio.bands.BandTables;
import app.radio.bands.ChinaBandTable;
import app.radio.bands.RecordTypeRegistry;
import app.radio.bands.SecondaryBandTable;

import java.util.ArrayList;
import java.util.List;

import model.BandEntry;
import model.EmptyRecordType;
import model.RecordType;
import model.TertiaryRecordType;

import network.NetworkOperator;

import org.junit.Test;

public class RadioTablesTest {
    /**
     * Lists "name/number" for every entry whose range contains the channel, in table order and
     * joined by spaces; if no entry matches, the result is the empty string.
     */
    private static String matches(BandEntry[] bands, int channel) {
        List<String> found = new ArrayList<>();
        for (BandEntry band : bands) {
            if (band.range.contains(channel)) {
                found.add(band.name + "/" + band.number);
            }
        }
        return String.join(" ", found);
    }

    @Test
    public void bandTablesGiveTheEntriesContainingAChannel() {
        assertEquals("850/5", matches(BandRangeTable.bands, 2500));
        // A channel that falls between ranges matches nothing and gives "".
        assertEquals("", matches(BandRangeTable.bands, 10360));
        assertEquals("700/44", matches(BandRangeTable.bands, 46000));
        assertEquals("1500/45", matches(BandRangeTable.bands, 46700));
        // Ranges can overlap, so one channel can match several bands; the order follows the table,
        // not the band number.
        assertEquals("1500/51 1500/76 1500/93 1500/91", matches(BandTable.bands, 285400));
        assertEquals("900/900", matches(BandTables.bands, 1023));
        assertEquals("", matches(BandTables.bands, 125));
        assertEquals("2100/1", matches(SecondaryBandTable.bands, 10838));
        assertEquals("1900/39 1900/33 PCS/37", matches(ChinaBandTable.bands, 9550));
    }

    @Test
    public void nrChannelToFrequency() {
        // Worked values: 600000 gives 3000000, 620000 gives 3300000, and 600001 gives 3000015, so
        // each channel step above 600000 adds 15.
        assertEquals(3000000, BandTable.channelToFrequency(600000));
        assertEquals(3300000, BandTable.channelToFrequency(620000));
        assertEquals(3000015, BandTable.channelToFrequency(600001));
    }

    @Test
    public void operatorCodes() {
        // The int MNC 1 comes out as the two-digit string "01".
        assertEquals(new NetworkOperator("234", "01", "GB"), Helper.networkOperator(234, 1));
        // A six-digit string is split into a three-digit MCC and a three-digit MNC.
        assertEquals(new NetworkOperator("310", "260", "US"), Helper.networkOperator("310260"));
        assertEquals(new NetworkOperator("234", "01", "GB"), Helper.networkOperator("234", "01"));
        // An MCC with no known country still parses, with a null country, and the MNC "0" is kept
        // as given.
        assertEquals(new NetworkOperator("999", "0", null), Helper.networkOperator("999", "0"));
        // A small territory that shares a main country's code leaves the code to that country.
        assertEquals(new NetworkOperator("505", "01", "AU"), Helper.networkOperator(505, 1));
    }

    @Test
    public void operatorParsersRejectBadInput() {
        // Null, a string that is too short, non-digit text, a null MNC, an MCC of 199, an MNC of
        // 1000, a negative MNC and an MCC of 1000 are all rejected with null.
        assertNull(Helper.networkOperator(null));
        assertNull(Helper.networkOperator("3102"));
        assertNull(Helper.networkOperator("31x260"));
        assertNull(Helper.networkOperator("310", null));
        assertNull(Helper.networkOperator("199", "01"));
        assertNull(Helper.networkOperator("310", "1000"));
        assertNull(Helper.networkOperator(310, -1));
        assertNull(Helper.networkOperator(1000, 1));
    }

    @Test
    public void networkTypeFamilies() {
        RecordType lte = RecordTypeRegistry.getType(13);
        // Id 13 maps to a TertiaryRecordType that carries the id 13.
        assertEquals(13, ((TertiaryRecordType) lte).id);
        assertEquals(EmptyRecordType.class, RecordTypeRegistry.getType(17).getClass());
        // assertSame shows that ids 21 and -1 return the very same instance as id 0.
        assertSame(RecordTypeRegistry.getType(0), RecordTypeRegistry.getType(21));
        assertSame(RecordTypeRegistry.getType(0), RecordTypeRegistry.getType(-1));
    }
}

/*
 * Tests how NoneConnection merges an old cell list with a new reading and how its visitor methods
 * copy cells as primary. The tests cover order (primary cells first, then new cells, then
 * unmatched old cells), matching by id or psc, and which values come from the old cell versus the
 * new one. Each case sets up its cells through small builders, so only the given values differ and
 * equality shows exactly what the merge kept.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import app.connection.Connection;
import app.connection.NoneConnection;
import app.connection.PrimaryConnection;
import app.connection.SecondaryConnection;

import cell.CdmaCell;
import cell.Cell;
import cell.GsmCell;
import cell.LteCell;
import cell.NrCell;
import cell.TdscdmaCell;
import cell.WcdmaCell;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import network.NetworkOperator;

import org.junit.Test;

import signal.GsmSignal;
import signal.LteSignal;
import signal.WcdmaSignal;

public class CellMergeTest {
    /**
     * One shared operator for every cell, so matching never turns on the operator.
     */
    private static final NetworkOperator OPERATOR = new NetworkOperator("234", "10", "GB");
    private static final Connection PRIMARY = new PrimaryConnection();
    private static final Connection OTHER = new SecondaryConnection();

    /**
     * The constructor fields that are not given stay null and the last argument is always 0, so
     * equality depends only on the parameters.
     */
    private static GsmCell gsm(int id, Integer lac, Integer dbm, Integer ber, Connection connection) {
        return new GsmCell(OPERATOR, id, lac, null, null, new GsmSignal(dbm, ber, null), connection, 0);
    }

    private static WcdmaCell wcdma(int cid, Integer lac, Integer psc, WcdmaSignal signal, Connection connection) {
        return new WcdmaCell(OPERATOR, cid, lac, psc, null, signal, connection, 0);
    }

    private static LteCell lte(LteSignal signal, Connection connection) {
        return new LteCell(OPERATOR, 5000, 300, 7, null, null, signal, connection, 0);
    }

    private static CdmaCell cdma(Double latitude, Double longitude) {
        return new CdmaCell(OPERATOR, 1, 2, 3, latitude, longitude, -90, PRIMARY, 0);
    }

    private static List<Cell> merge(List<Cell> oldCells, List<Cell> newCells, boolean oldMapped) {
        // Arrays.asList gives a fixed-size list, so the old cells are copied into an ArrayList
        // before being passed to the merge.
        return new NoneConnection().mergeCellLists(new ArrayList<>(oldCells), newCells, oldMapped);
    }

    @Test
    public void mergeListsPrimaryCellsFirstFillsGapsAndKeepsUnmatchedOldCells() {
        // gsm 7 and gsm 8 have different ids, so they stay separate and old gsm 7 is added at the
        // end; wcdma 1000 is in both lists and is merged.
        List<Cell> oldCells = Arrays.asList(gsm(7, 20, -80, null, OTHER), wcdma(1000, 20, 100, new WcdmaSignal(-90, 0, null, -95, -8), PRIMARY));
        List<Cell> newCells = Arrays.asList(gsm(8, 20, -70, null, OTHER), wcdma(1000, 21, 100, new WcdmaSignal(-85, null, -10, null, null), PRIMARY));
        // The old lac wins, the lower dBm is taken, and rscp, Ec/Io and bit error rate fill the gaps.
        assertEquals(Arrays.asList(wcdma(1000, 20, 100, new WcdmaSignal(-90, 0, -10, -95, -8), PRIMARY), gsm(8, 20, -70, null, OTHER), gsm(7, 20, -80, null, OTHER)),
                merge(oldCells, newCells, true));
    }

    @Test
    public void visitorsCopyCellsAsPrimary() {
        NoneConnection visitor = new NoneConnection();
        // Each visitor returns a cell equal to its input except that the connection becomes
        // PRIMARY.
        assertEquals(gsm(7, 20, -80, 1, PRIMARY), visitor.visitGsm(gsm(7, 20, -80, 1, OTHER)));
        WcdmaSignal signal = new WcdmaSignal(-90, 0, -10, -95, -8);
        assertEquals(wcdma(1000, 20, 100, signal, PRIMARY), visitor.visitWcdma(wcdma(1000, 20, 100, signal, OTHER)));
        LteSignal lteSignal = new LteSignal(-80, -100.0, -10.0, 12, 15.0, 5);
        assertEquals(lte(lteSignal, PRIMARY), visitor.visitLte(lte(lteSignal, OTHER)));
        // The cdma builder always uses PRIMARY, so the input with OTHER is built directly.
        assertEquals(cdma(50.0, 14.0), visitor.visitCdma(new CdmaCell(OPERATOR, 1, 2, 3, 50.0, 14.0, -90, OTHER, 0)));
        assertEquals(new NrCell(OPERATOR, 68719476735L, 300, 7, 620000, null, PRIMARY, 1),
                visitor.visitNr(new NrCell(OPERATOR, 68719476735L, 300, 7, 620000, null, OTHER, 1)));
        assertEquals(new TdscdmaCell(OPERATOR, 9, 20, 3, 10050, null, PRIMARY, 1),
                visitor.visitTdscdma(new TdscdmaCell(OPERATOR, 9, 20, 3, 10050, null, OTHER, 1)));
    }

    @Test
    public void primaryCellsMergeOnlyFromAMappedListIntoOneNewCell() {
        WcdmaCell old = wcdma(1000, 20, 100, new WcdmaSignal(-90, 0, null, -95, -8), PRIMARY);
        WcdmaCell fresh = wcdma(1000, 21, 100, new WcdmaSignal(-85, null, null, null, null), PRIMARY);
        WcdmaCell second = wcdma(1001, 21, 101, new WcdmaSignal(-88, null, null, null, null), PRIMARY);
        // With oldMapped false, nothing comes from the old primary cell, and it is not kept.
        assertEquals(Arrays.asList(fresh), merge(Arrays.asList(old), Arrays.asList(fresh), false));
        // With two new primary cells, the old cell is neither merged nor kept, even though the
        // list is mapped.
        assertEquals(Arrays.asList(fresh, second), merge(Arrays.asList(old), Arrays.asList(fresh, second), true));
        // An old psc that is not positive gives way to the new one.
        WcdmaCell noPsc = wcdma(1000, null, 0, new WcdmaSignal(-90, null, null, null, null), PRIMARY);
        // Trace: the old lac is null, so the new lac 21 is used; the psc 0 gives way to 100; the
        // lower dBm, -90 versus -85, is kept.
        assertEquals(Arrays.asList(wcdma(1000, 21, 100, new WcdmaSignal(-90, null, null, null, null), PRIMARY)),
                merge(Arrays.asList(noPsc), Arrays.asList(fresh), true));
    }

    @Test
    public void emptyNewReadingKeepsOldCellsPrimaryFirst() {
        GsmCell other = gsm(7, 20, -80, null, OTHER);
        GsmCell primary = gsm(8, 20, -70, null, PRIMARY);
        // An empty reading returns the old cells unchanged except that the primary cell is moved
        // ahead of the other one.
        assertEquals(Arrays.asList(primary, other), merge(Arrays.asList(other, primary), new ArrayList<>(), true));
    }

    @Test
    public void gsmReadingAtTheFloorTakesTheStrongerOne() {
        // Primary cells: the bit error rate fills in as well.
        assertEquals(Arrays.asList(gsm(7, 21, -95, 2, PRIMARY)),
                merge(Arrays.asList(gsm(7, 20, -95, 2, PRIMARY)), Arrays.asList(gsm(7, 21, -113, null, PRIMARY)), true));
        // Cells of other sources: the old lac wins and the bit error rate stays the new one's.
        assertEquals(Arrays.asList(gsm(7, 20, -95, null, OTHER)),
                merge(Arrays.asList(gsm(7, 20, -95, 2, OTHER)), Arrays.asList(gsm(7, 21, -113, null, OTHER)), true));
        // Here the new reading -100 is not at the floor, so the new cell is kept whole with lac 21
        // and a null bit error rate; -100 is also the lower dBm.
        assertEquals(Arrays.asList(gsm(7, 21, -100, null, OTHER)),
                merge(Arrays.asList(gsm(7, 20, -90, 2, OTHER)), Arrays.asList(gsm(7, 21, -100, null, OTHER)), true));
    }

    @Test
    public void wcdmaCellsOfOtherSourcesMatchByPsc() {
        WcdmaCell old = wcdma(3, 20, 50, new WcdmaSignal(-100, 1, null, -95, null), OTHER);
        WcdmaCell unmatched = wcdma(4, 20, 60, new WcdmaSignal(-70, null, null, null, null), OTHER);
        WcdmaCell fresh = wcdma(2, 21, 50, new WcdmaSignal(-80, null, null, null, null), OTHER);
        // Cells 3 and 2 match on psc 50 despite different ids; the result takes the new id and
        // lac, the lower dBm -100 over -80, and does not fill in the old 1 or -95.
        assertEquals(Arrays.asList(wcdma(2, 21, 50, new WcdmaSignal(-100, null, null, null, null), OTHER), unmatched),
                merge(Arrays.asList(old, unmatched), Arrays.asList(fresh), true));
    }

    @Test
    public void lteSignalAndCdmaPositionFillGapsFromTheOldCell() {
        LteSignal oldSignal = new LteSignal(-90, -100.0, -10.0, 12, 15.0, 5);
        LteSignal newSignal = new LteSignal(-80, null, -11.0, null, null, null);
        // For LTE the new dBm -80 is kept over -90; the null fields take the old -100.0, 12, 15.0
        // and 5, while the new -11.0 stays.
        assertEquals(Arrays.asList(lte(new LteSignal(-80, -100.0, -11.0, 12, 15.0, 5), PRIMARY)),
                merge(Arrays.asList(lte(oldSignal, PRIMARY)), Arrays.asList(lte(newSignal, PRIMARY)), true));
        // The null latitude takes the old 50.0, while the new longitude 15.0 replaces 14.0.
        assertEquals(Arrays.asList(cdma(50.0, 15.0)), merge(Arrays.asList(cdma(50.0, 14.0)), Arrays.asList(cdma(null, 15.0)), true));
    }
}

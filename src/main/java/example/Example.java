/*
 * Runs the library on fixed inputs: prints the operator built from "310260", the bands containing
 * 2500, BandTable's frequency for channel 620000, then each WCDMA or GSM cell from merging an
 * older two-cell reading with a newer one-cell reading.
 */
package example;

import support.Helper;

import app.connection.NoneConnection;
import app.connection.PrimaryConnection;
import app.connection.SecondaryConnection;
import app.radio.bands.BandRangeTable;
import app.radio.bands.BandTable;

import cell.Cell;
import cell.GsmCell;
import cell.WcdmaCell;

import java.util.ArrayList;
import java.util.List;

import model.BandEntry;

import network.NetworkOperator;

import signal.GsmSignal;
import signal.WcdmaSignal;

/**
 * A short example: calls the library as a caller would, on a few inputs of its own, and prints
 * what comes back.
 */
public final class Example {
    public static void main(String[] args) {
        NetworkOperator operator = Helper.networkOperator("310260");
        System.out.println("operator of 310260: mcc " + operator.mcc + ", mnc " + operator.mnc + ", country " + operator.country);

        // Every band whose inclusive range holds 2500 is printed, so overlapping bands print
        // several lines and a gap prints none.
        for (BandEntry band : BandRangeTable.bands) {
            if (band.range.contains(2500)) {
                System.out.println("LTE band of EARFCN 2500: " + band.name + " (band " + band.number + ")");
            }
        }

        System.out.println("NR frequency of channel 620000: " + BandTable.channelToFrequency(620000) + " kHz");

        // The old reading knows the cell's RSCP and a GSM neighbour; the new one has only the
        // primary cell, without RSCP.
        ArrayList<Cell> oldCells = new ArrayList<>();
        // Arguments in order: operator, cid 1000, lac 20, psc 100, no band, signal, primary
        // connection, subscription 0. The newer WCDMA reading repeats these three ids with a
        // different signal.
        oldCells.add(new WcdmaCell(operator, 1000, 20, 100, null, new WcdmaSignal(-90, 0, null, -95, null), new PrimaryConnection(), 0));
        oldCells.add(new GsmCell(operator, 7, 20, null, null, new GsmSignal(-80, null, null), new SecondaryConnection(), 0));
        List<Cell> newCells = new ArrayList<>();
        newCells.add(new WcdmaCell(operator, 1000, 20, 100, null, new WcdmaSignal(-85, null, null, null, null), new PrimaryConnection(), 0));
        System.out.println("merge of two readings:");
        for (Cell cell : new NoneConnection().mergeCellLists(oldCells, newCells, true)) {
            // Only WCDMA and GSM cells are printed; any other Cell type in the merged result is
            // passed over.
            if (cell instanceof WcdmaCell) {
                WcdmaCell wcdma = (WcdmaCell) cell;
                System.out.println("  WCDMA cid " + wcdma.cid + ", psc " + wcdma.psc + ", dbm " + wcdma.signal.dbm + ", rscp " + wcdma.signal.rscp + ", " + wcdma.connection);
            } else if (cell instanceof GsmCell) {
                GsmCell gsm = (GsmCell) cell;
                System.out.println("  GSM id " + gsm.id + ", lac " + gsm.lac + ", dbm " + gsm.signal.dbm + ", " + gsm.connection);
            }
        }
    }
}

/*
 * Builds a WcdmaCell from a GsmCellLocation and an optional SignalStrength. It range-checks cid,
 * lac and psc, then gathers signal values in a way that depends on the platform level. From API 29
 * it parses the first per-technology strength entry by matching key=value text in its toString.
 * Below API 29 it uses SignalStrength getters and named fields read through FieldReader. Each
 * reading outside its range becomes null, and no cell is returned unless both cid and lac are in
 * range.
 */
package signal;

import text.MatchResult;

import collections.ListUtils;

import reflect.Intrinsics;
import reflect.Regex;

import android.os.Build;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.telephony.gsm.GsmCellLocation;

import app.connection.PrimaryConnection;

import signal.GsmSignal;
import signal.WcdmaSignal;

import support.Helper;

import compat.CompatUtils;

import cell.WcdmaCell;

import network.NetworkOperator;

import reflection.FieldReader;

import telephony.SignalStrengthUtils;

import java.util.List;

public abstract class CellSignalParser {
    public static final Regex berPattern = new Regex("ber=([^ ]*)");
    public static final Regex ecnoPattern = new Regex("ecno=([^ ]*)");
    public static final Regex rscpPattern = new Regex("rscp=([^ ]*)");
    public static final Regex ssPattern = new Regex("ss=([^ ]*)");

    public static final WcdmaCell buildGsmCell(GsmCellLocation gsmCellLocation, int nsc, SignalStrength signalStrength, NetworkOperator gsmRatDefinition) {
        List signalStrengthWcdma;
        CellSignalStrengthWcdma wcdmaSignal;
        Integer rssi;
        Integer bitErrorRate;
        Integer ecIoValue;
        Integer rscpValue;
        WcdmaSignal connectionSignal;

        // inRangeOrNull turns an out-of-range value into null, so an unknown cid or lac later
        // yields no cell.
        Integer cid = Helper.inRangeOrNull(gsmCellLocation.getCid(), WcdmaCell.CID_RANGE);
        Integer lac = Helper.inRangeOrNull(gsmCellLocation.getLac(), WcdmaCell.LAC_RANGE);
        Integer psc = Helper.inRangeOrNull(gsmCellLocation.getPsc(), WcdmaCell.PSC_RANGE);

        if (Build.VERSION.SDK_INT >= 29) {
            // The assignments inside the condition short-circuit: a null signalStrength, a null
            // strength list or no first entry gives a WcdmaSignal of all nulls. The first entry is
            // cast, so it must be a CellSignalStrengthWcdma.
            if (signalStrength == null || (signalStrengthWcdma = SignalStrengthUtils.cellStrengths(signalStrength)) == null || (wcdmaSignal = (CellSignalStrengthWcdma) ListUtils.firstOrNull(signalStrengthWcdma)) == null) {
                connectionSignal = new WcdmaSignal(null, null, null, null, null);
            } else {
                connectionSignal = CellSignalParser.parseWcdmaSignal(wcdmaSignal);
            }
        } else {
            if (signalStrength != null) {
                rssi = Helper.inRangeOrNull(CompatUtils.gsmSignalStrength(signalStrength).intValue(), GsmSignal.RSSI_RANGE);
            } else {
                rssi = null;
            }
            if (signalStrength != null) {
                bitErrorRate = Helper.inRangeOrNull(signalStrength.getGsmBitErrorRate(), GsmSignal.BER_RANGE);
            } else {
                bitErrorRate = null;
            }
            ecIoValue = FieldReader.readInt("mWcdmaEcio", signalStrength);

            // Here ss holds the range-checked ecio reading and goes into WcdmaSignal's fifth slot,
            // while qual holds rscp and goes into the fourth; the third slot stays null on this
            // path.
            Integer ss;
            if (ecIoValue != null) {
                ss = Helper.inRangeOrNull(ecIoValue.intValue(), WcdmaSignal.ECIO_RANGE);
            } else {
                ss = null;
            }

            rscpValue = FieldReader.readInt("mWcdmaRscp", signalStrength);
            Integer qual;
            if (rscpValue != null) {
                qual = Helper.inRangeOrNull(rscpValue.intValue(), WcdmaSignal.RSCP_RANGE);
            } else {
                qual = null;
            }

            connectionSignal = new WcdmaSignal(rssi, bitErrorRate, null, qual, ss);
        }

        // psc may be null; only cid and lac decide whether a cell is returned, and each cell built
        // here gets a new PrimaryConnection and the given nsc.
        if (cid != null && lac != null) {
            return new WcdmaCell(
                gsmRatDefinition,
                cid,
                lac,
                psc,
                null,
                connectionSignal,
                new PrimaryConnection(),
                nsc
            );
        }
        return null;
    }

    /**
     * From API 29 each value is the first capture after its key in the toString text; for example
     * "rscp=-95 " yields -95, which is kept only if it lies inside RSCP_RANGE. Below API 29 only
     * the signal level is read, and the fifth slot is always null.
     */
    public static final WcdmaSignal parseWcdmaSignal(CellSignalStrengthWcdma wcdmaSignalStrength) {
        String str = wcdmaSignalStrength.toString();
        Intrinsics.checkNotNullExpressionValue(str, "toString(...)");

        Integer ss = null;
        Integer rscp = null;
        Integer ber = null;
        Integer ecno = null;

        if (Build.VERSION.SDK_INT >= 29) {
            MatchResult ssResult = Regex.find(ssPattern, str);
            if (ssResult != null) {
                String ssMatch = (String) ListUtils.getOrNull(1, ssResult.groups());

                if (ssMatch != null) {
                    // A capture that is not a plain integer makes Integer.parseInt throw
                    // NumberFormatException, and nothing here catches it.
                    int level = Integer.parseInt(ssMatch);
                    ss = Helper.inRangeOrNull(level, WcdmaSignal.RSSI_RANGE);
                }
            }
        } else {
            // Signal level from dBm, with the ASU-derived value as a conditional fallback
            int asuLevel = GsmSignal.asuToDbm(wcdmaSignalStrength.getAsuLevel());
            Integer asuSignal = Helper.inRangeOrNull(asuLevel, WcdmaSignal.RSSI_RANGE);

            ss = Helper.inRangeOrNull(wcdmaSignalStrength.getDbm(), WcdmaSignal.RSSI_RANGE);
            // This keeps the dBm value when it is in range and falls back to the ASU value only
            // when dBm is out of range; if both are out of range, ss stays null.
            if (!Intrinsics.areEqual(asuSignal, ss) && ss == null) {
                ss = asuSignal;
            }
        }

        // The rscp, ber and ecno sections repeat the same find, group-1, parse and range check
        // independently, so a missing key leaves only that value null.
        if (Build.VERSION.SDK_INT >= 29) {
            MatchResult rscpResult = Regex.find(rscpPattern, str);
            if (rscpResult != null) {
                String rscpMatch = (String) ListUtils.getOrNull(1, rscpResult.groups());
                if (rscpMatch != null) {
                    int level = Integer.parseInt(rscpMatch);
                    rscp = Helper.inRangeOrNull(level, WcdmaSignal.RSCP_RANGE);
                }
            }
        }

        if (Build.VERSION.SDK_INT >= 29) {
            MatchResult berResult = Regex.find(berPattern, str);
            if (berResult != null) {
                String berMatch = (String) ListUtils.getOrNull(1, berResult.groups());
                if (berMatch != null) {
                    int level = Integer.parseInt(berMatch);
                    ber = Helper.inRangeOrNull(level, WcdmaSignal.BER_RANGE);
                }
            }
        }

        if (Build.VERSION.SDK_INT >= 29) {
            MatchResult ecnoResult = Regex.find(ecnoPattern, str);
            if (ecnoResult != null) {
                String ecnoMatch = (String) ListUtils.getOrNull(1, ecnoResult.groups());
                if (ecnoMatch != null) {
                    int level = Integer.parseInt(ecnoMatch);
                    ecno = Helper.inRangeOrNull(level, WcdmaSignal.ECNO_RANGE);
                }
            }
        }

        // The slots are, in order: level, ber, ecno, rscp, then null where buildGsmCell's older
        // path puts ecio.
        return new WcdmaSignal(ss, ber, ecno, rscp, null);
    }
}

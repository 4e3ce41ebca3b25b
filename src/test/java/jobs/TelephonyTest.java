/*
 * Robolectric tests for turning a GsmCellLocation and a SignalStrength into WCDMA and LTE cell
 * records, for the range checks and unit scaling of the signal parsers, and for waiting on a
 * signal-strength listener. Small builders make the location and a SignalStrength in which only
 * the WCDMA and LTE parts carry values, and set writes private int fields by reflection to feed
 * raw values the parsers must map. Two tests touch global state: one sets Build.VERSION.SDK_INT
 * and restores it in finally, the other drives the TelephonyManager shadow from a second thread.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import support.Helper;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import app.connection.PrimaryConnection;

import cell.LteCell;
import cell.WcdmaCell;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import network.NetworkOperator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

import signal.CellSignalParser;
import signal.LteSignal;
import signal.WcdmaSignal;

@RunWith(RobolectricTestRunner.class)
public class TelephonyTest {
    private static final NetworkOperator OPERATOR = new NetworkOperator("234", "10", "GB");

    private static GsmCellLocation location(int lac, int cid, int psc) {
        GsmCellLocation location = new GsmCellLocation();
        location.setLacAndCid(lac, cid);
        location.setPsc(psc);
        return location;
    }

    /**
     * Every other radio part is a default instance, so only wcdma and lte carry chosen values.
     */
    private static SignalStrength strength(CellSignalStrengthWcdma wcdma, CellSignalStrengthLte lte) {
        return new SignalStrength(new CellSignalStrengthCdma(), new CellSignalStrengthGsm(), wcdma,
                new CellSignalStrengthTdscdma(), lte, new CellSignalStrengthNr());
    }

    /**
     * getDeclaredField looks only at the object's own class, so the field must be declared there,
     * not inherited.
     */
    private static void set(Object target, String field, int value) throws Exception {
        Field declared = target.getClass().getDeclaredField(field);
        declared.setAccessible(true);
        declared.setInt(target, value);
    }

    @Test
    public void wcdmaCellFromCellLocation() {
        SignalStrength signal = strength(new CellSignalStrengthWcdma(-70, 99, -100, -10), new CellSignalStrengthLte());
        // cid 1000, lac 20 and psc 100 pass through unchanged, and the second argument, 1, comes
        // back as the cell's last field.
        WcdmaCell cell = CellSignalParser.buildGsmCell(location(20, 1000, 100), 1, signal, OPERATOR);
        // ber=99 is outside the bit error rate range, so it stays null.
        assertEquals(new WcdmaCell(OPERATOR, 1000, 20, 100, null, new WcdmaSignal(-70, null, -10, -100, null), new PrimaryConnection(), 1), cell);
    }

    @Test
    public void wcdmaCellRejectsOutOfRangeCidAndKeepsCellWithoutSignal() {
        // 1 << 28 = 268435456 is one above the largest 28-bit cid, so no cell is built.
        assertNull(CellSignalParser.buildGsmCell(location(20, 1 << 28, 100), 0, null, OPERATOR));
        // psc 600 lies outside the scrambling code range 0 to 511 and becomes null while the cell
        // is still built; a null SignalStrength gives a WcdmaSignal of nulls.
        WcdmaCell cell = CellSignalParser.buildGsmCell(location(20, 1000, 600), 0, null, OPERATOR);
        assertNull(cell.psc);
        assertEquals(new WcdmaSignal(null, null, null, null, null), cell.signal);
    }

    @Test
    public void wcdmaSignalFallsBackToAsuBeforeApi29() throws Exception {
        CellSignalStrengthWcdma wcdma = new CellSignalStrengthWcdma();
        // RSCP -121 dBm is below the RSSI range, while its ASU, -1, gives -115 dBm.
        set(wcdma, "mRscp", -121);
        // The finally resets SDK_INT so later tests in the same run do not see API 28; the ASU
        // figure follows -113 + 2 × (-1) = -115.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            assertEquals(Integer.valueOf(-115), CellSignalParser.parseWcdmaSignal(wcdma).dbm);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void lteCellFromCellLocation() {
        SignalStrength signal = strength(new CellSignalStrengthWcdma(), new CellSignalStrengthLte(-80, -100, -10, 15, 12, 5));
        // Raw rssi -80, rsrp -100, rsrq -10, rssnr 15, cqi 12 and timing advance 5 reappear in the
        // LteSignal, with rsrp, rsrq and snr as doubles.
        LteCell cell = Helper.buildLteCell(location(300, 5000, 0), 0, signal, OPERATOR);
        assertEquals(new LteCell(OPERATOR, 5000, 300, null, null, null, new LteSignal(-80, -100.0, -10.0, 12, 15.0, 5), new PrimaryConnection(), 0), cell);
        // A negative cid, -5, gives no cell.
        assertNull(Helper.buildLteCell(location(300, -5, 0), 0, signal, OPERATOR));
    }

    @Test
    public void lteSignalScalesRsrpRsrqAndSnr() throws Exception {
        // lte is changed in place, so each step alters one field and checks only the value derived
        // from it.
        CellSignalStrengthLte lte = new CellSignalStrengthLte(-80, -100, -10, 15, 12, 5);
        // Each pair is a raw mRsrp value and the dBm the parser must report for it, covering three
        // forms of input.
        int[][] rsrp = {{-1400, -140}, {20, -120}, {95, -95}};
        for (int[] pair : rsrp) {
            set(lte, "mRsrp", pair[0]);
            assertEquals(pair[1], Helper.parseLteSignal(lte).rsrp, 0.0);
        }
        set(lte, "mRsrp", Integer.MAX_VALUE);
        assertNull(Helper.parseLteSignal(lte).rsrp);
        set(lte, "mRsrq", -105);
        assertEquals(-10.5, Helper.parseLteSignal(lte).rsrq, 0.0);
        set(lte, "mRsrq", 10);
        assertEquals(-10.0, Helper.parseLteSignal(lte).rsrq, 0.0);
        set(lte, "mRssnr", 150);
        assertEquals(15.0, Helper.parseLteSignal(lte).snr, 0.0);
        set(lte, "mRssnr", 0);
        assertNull(Helper.parseLteSignal(lte).snr);
        set(lte, "mRssnr", -25);
        assertNull(Helper.parseLteSignal(lte).snr);
    }

    @Test
    public void signalStrengthThroughListener() throws Exception {
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        ShadowTelephonyManager shadow = shadowOf(telephony);
        // awaitSignalStrength blocks until a signal arrives, so it runs on its own thread while
        // this one drives the shadow.
        FutureTask<Object> call = new FutureTask<>(() -> Helper.awaitSignalStrength(telephony, 0, result -> { }));
        new Thread(call).start();
        // Idling the main looper lets the listener registration run; the 900 ms cap makes a
        // missing registration fail at assertNotNull instead of hanging.
        long deadline = System.currentTimeMillis() + 900;
        while (shadow.getListener() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNotNull(shadow.getListener());
        SignalStrength signal = strength(new CellSignalStrengthWcdma(-70, 99, -100, -10), new CellSignalStrengthLte());
        // Delivering the signal to the registered listener must make the call return that same
        // object within 2 seconds.
        shadow.setSignalStrength(signal);
        assertSame(signal, call.get(2, TimeUnit.SECONDS));
        // Idling once more runs anything queued on the main looper after the answer before the
        // registrations are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // phoneStateRegistrations is private in the shadow, and an empty map shows the listener
        // was removed after answering.
        Field registrations = ShadowTelephonyManager.class.getDeclaredField("phoneStateRegistrations");
        registrations.setAccessible(true);
        assertTrue(((Map) registrations.get(shadow)).isEmpty());
    }
}

/*
 * Thin adapter: each call rereads the platform's GSM strength and hands it to GsmSignal's
 * conversion.
 */
package compat;

import android.telephony.SignalStrength;

import signal.GsmSignal;

public final class CompatUtils {
    private CompatUtils() {
    }

    // The GSM strength, which the platform reports in ASU, in dBm
    public static Integer gsmSignalStrength(SignalStrength signalStrength) {
        return GsmSignal.asuToDbm(signalStrength.getGsmSignalStrength());
    }
}

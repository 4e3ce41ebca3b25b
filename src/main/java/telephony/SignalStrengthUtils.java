/*
 * Returns only the WCDMA entries of a SignalStrength's per-technology cell strengths, as a raw
 * List.
 */
package telephony;

import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;

import java.util.List;

public final class SignalStrengthUtils {
    private SignalStrengthUtils() {
    }

    public static List cellStrengths(SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthWcdma.class);
    }
}

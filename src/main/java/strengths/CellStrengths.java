/*
 * Filters a SignalStrength's per-cell strengths down to the LTE entries; Helper.buildLteCell calls
 * it only from API 29 on.
 */
package strengths;

import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;

import java.util.List;

public final class CellStrengths {
    private CellStrengths() {
    }

    public static List lteStrengths(SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class);
    }
}

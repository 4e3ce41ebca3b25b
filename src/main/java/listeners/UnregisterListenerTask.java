/*
 * Undoes a listen registration on whatever thread runs it; listener and service are fixed at
 * construction.
 */
package listeners;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

// Kind 1 unregisters the listener from the telephony service.
public final class UnregisterListenerTask implements Runnable {
    public final int kind;
    public final TelephonyManager telephonyManager;
    public final PhoneStateListener listener;

    public UnregisterListenerTask(int kind, TelephonyManager telephonyManager, PhoneStateListener listener) {
        this.kind = kind;
        this.telephonyManager = telephonyManager;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Only kind 1 has a case; any other kind makes run do nothing.
        switch (kind) {
            case 1:
                // LISTEN_NONE stops every event for this listener, not just signal strengths.
                telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
                break;
        }
    }
}

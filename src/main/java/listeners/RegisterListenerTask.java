package listeners;

import T1.l_2;

import U1.k_2;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import java.util.concurrent.CountDownLatch;

/**
 * Run on the main looper: registers a listener for signal strengths and stores it in
 * listenerRef. The first strength reported goes into resultRef and counts the latch down.
 */
public final class RegisterListenerTask implements Runnable {
    public final l_2 continuation;
    public final k_2 listenerRef;
    public final TelephonyManager telephonyManager;
    public final int index;
    public final k_2 resultRef;
    public final CountDownLatch latch;

    public RegisterListenerTask(l_2 continuation, k_2 listenerRef, TelephonyManager telephonyManager, int index, k_2 resultRef, CountDownLatch latch) {
        this.continuation = continuation;
        this.listenerRef = listenerRef;
        this.telephonyManager = telephonyManager;
        this.index = index;
        this.resultRef = resultRef;
        this.latch = latch;
    }

    @Override
    public void run() {
        PhoneStateListener listener = new PhoneStateListener() {
            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                if (resultRef.c == null) {
                    resultRef.c = signalStrength;
                    latch.countDown();
                }
            }
        };
        listenerRef.c = listener;
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }
}

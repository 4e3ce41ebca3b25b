/*
 * Shares three holders with whoever built it: listenerRef receives the registered listener, so it
 * can be removed later; resultRef receives one SignalStrength; the latch marks its arrival.
 */
package listeners;

import context.Continuation;

import reflect.ObjectRef;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import java.util.concurrent.CountDownLatch;

/**
 * Run on the main looper: registers a listener for signal strengths and stores it in
 * listenerRef. The first strength reported goes into resultRef and counts the latch down.
 */
public final class RegisterListenerTask implements Runnable {
    public final Continuation continuation;
    public final ObjectRef listenerRef;
    public final TelephonyManager telephonyManager;
    public final int index;
    public final ObjectRef resultRef;
    public final CountDownLatch latch;

    public RegisterListenerTask(Continuation continuation, ObjectRef listenerRef, TelephonyManager telephonyManager, int index, ObjectRef resultRef, CountDownLatch latch) {
        this.continuation = continuation;
        this.listenerRef = listenerRef;
        this.telephonyManager = telephonyManager;
        this.index = index;
        this.resultRef = resultRef;
        this.latch = latch;
    }

    @Override
    public void run() {
        // The no-argument PhoneStateListener delivers callbacks on the Looper of the thread that
        // creates it, so run must execute on a thread that has one.
        PhoneStateListener listener = new PhoneStateListener() {
            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                // Only the first callback counts; later ones leave resultRef unchanged and do not
                // count the latch down again, though the listener stays registered.
                if (resultRef.element == null) {
                    resultRef.element = signalStrength;
                    latch.countDown();
                }
            }
        };
        listenerRef.element = listener;
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }
}

/*
 * Creates one Handler on the main looper the first time get is called. get is synchronized, so
 * concurrent first calls still share one instance.
 */
package telephony;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler made once, on first use.
 */
public final class Handlers {
    // The main looper's Handler
    public static final Handlers main = new Handlers();

    private Handler handler;

    private Handlers() {
    }

    public synchronized Handler get() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}

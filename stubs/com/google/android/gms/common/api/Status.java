// Stand-in for Google Play services' Status: a status code and the resolution to start, if any.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    // The status code: 0 or less is success
    public final int a_3;
    // The resolution, or null
    public final PendingIntent c;

    public Status(int code, PendingIntent resolution) {
        this.a_3 = code;
        this.c = resolution;
    }
}

// Stand-in for Google Play services' Status: a status code and the resolution to start, if any.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

/**
 * Play services' Status also has isSuccess and hasResolution, which this stub lacks.
 */
public final class Status {
    private final int statusCode;
    private final PendingIntent resolution;

    public Status(int statusCode, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    // 0 or less is success
    public int getStatusCode() {
        return statusCode;
    }

    // The resolution, or null
    public PendingIntent getResolution() {
        return resolution;
    }
}

/*
 * The message is the status code as text (code 7 gives "7"), and the full Status stays in the
 * status field.
 */
package api;

import com.google.android.gms.common.api.Status;

// A call failed with the status
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(String.valueOf(status.getStatusCode()));
        this.status = status;
    }
}

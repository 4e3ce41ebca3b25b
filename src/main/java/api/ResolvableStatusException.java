/*
 * A StatusException subtype, so any catch of StatusException also catches it; it adds no fields of
 * its own.
 */
package api;

import com.google.android.gms.common.api.Status;

// A failed status that carries a resolution the user can start
public class ResolvableStatusException extends StatusException {
    public ResolvableStatusException(Status status) {
        super(status);
    }
}

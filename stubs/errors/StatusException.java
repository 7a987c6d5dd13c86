// Stand-in for Play services' ApiException: an exception carrying a Status.
package errors;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status == null ? null : status.toString());
        this.status = status;
    }
}

package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        // The message joins j and k with a colon. A null k becomes an empty string.
        super(status.j + ": " + (status.k != null ? status.k : ""));
        this.status = status;
    }
}

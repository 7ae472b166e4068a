package unnamed;

import java.io.IOException;

/**
 * IOException that carries an int code. Every constructor sets it. The code-only form leaves
 * message and cause null.
 */
public class ErrorCodeIOException extends IOException {
    public final int code;

    public ErrorCodeIOException(int code) {
        this.code = code;
    }

    public ErrorCodeIOException(Exception cause, int code) {
        super(cause);
        this.code = code;
    }

    public ErrorCodeIOException(String message, int code) {
        super(message);
        this.code = code;
    }

    public ErrorCodeIOException(String message, Exception cause, int code) {
        super(message, cause);
        this.code = code;
    }
}

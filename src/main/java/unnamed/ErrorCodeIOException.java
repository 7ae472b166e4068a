package unnamed;

import java.io.IOException;

/**
 * IOException that carries an int code. Every constructor sets it. The no-argument form leaves
 * message and cause null.
 */
public class ErrorCodeIOException extends IOException {
    public final int code;

    public ErrorCodeIOException(int i) {
        this.code = i;
    }

    public ErrorCodeIOException(Exception exc, int i) {
        super(exc);
        this.code = i;
    }

    public ErrorCodeIOException(String str, int i) {
        super(str);
        this.code = i;
    }

    public ErrorCodeIOException(String str, Exception exc, int i) {
        super(str, exc);
        this.code = i;
    }
}

package unnamed;

import android.os.IBinder;

/**
 * Binder proxy; binder, descriptor and code go straight to IpcSession.
 */
public final class IpcBinderSession extends IpcSession {
    public IpcBinderSession(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}

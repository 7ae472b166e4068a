package unnamed;

import android.os.IBinder;

/**
 * Binder proxy; binder, descriptor and code go straight to BaseProxy.
 */
public final class IpcBinderSession extends BaseProxy {
    public IpcBinderSession(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}

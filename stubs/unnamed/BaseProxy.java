package unnamed;

import android.os.IBinder;

/** Stand-in: the same binder proxy base as IpcSession, under the name IpcBinderSession extends. */
public class BaseProxy extends IpcSession {
    public BaseProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}

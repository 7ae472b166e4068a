/*
 * Concrete IpcSession whose constructor hands a binder, a string and an int code unchanged to its
 * superclass.
 */
package unnamed;

import android.os.IBinder;

public final class BinderServiceProxy extends IpcSession {
    public BinderServiceProxy(IBinder iBinder, String str, int code) {
        super(iBinder, str, code);
    }
}

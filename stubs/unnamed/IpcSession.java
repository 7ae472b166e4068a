package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in: play-services' binder proxy base: the remote binder, its interface descriptor and a code. */
public class IpcSession implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    public final int code;

    public IpcSession(IBinder binder, String descriptor, int code) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}

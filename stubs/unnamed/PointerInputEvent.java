package unnamed;

import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.List;

/** Stand-in: Compose UI's PointerInputEvent: the pointers of one MotionEvent at its uptime. */
public final class PointerInputEvent {
    public final List<PointerInputEventData> pointers;
    public final long uptime;
    public final MotionEvent motionEvent;

    public PointerInputEvent(List<PointerInputEventData> pointers, long uptime, MotionEvent motionEvent) {
        this.pointers = new ArrayList<>(pointers);
        this.uptime = uptime;
        this.motionEvent = motionEvent;
    }
}

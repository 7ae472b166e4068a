/*
 * Tests whether the frame time recorded for one key, in a map held in a MutableState, has reached
 * a threshold.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class FrameTimeReached implements Function0 {
    public final int key;
    public final long threshold;
    public final MutableState timesByKey;

    public FrameTimeReached(int key, long threshold, MutableState timesByKey) {
        this.key = key;
        this.threshold = threshold;
        this.timesByKey = timesByKey;
    }

    @Override
    public final Object invoke() {
        long frameTimeOrDefault;
        // A missing key counts as 0. With threshold 5 an absent entry yields false, and with
        // threshold 0 it yields true.
        Long l = (Long) ((Map) timesByKey.getValue()).get(key);
        if (l != null) {
            frameTimeOrDefault = l.longValue();
        } else {
            frameTimeOrDefault = 0L;
        }
        return frameTimeOrDefault >= threshold;
    }
}

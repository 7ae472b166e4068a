/*
 * Holds one animated value with its velocity vector, a running flag and two frame timestamps, and
 * exposes the value through getValue. The TwoWayConverter maps between the value type and
 * AnimVector. The constructor uses it to derive a starting velocity when none is given, and
 * toString uses it to print the velocity in the value's own type.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class AnimationState implements State {
    public final TwoWayConverter typeConverter;
    public final MutableState value;
    public AnimVector velocity;
    public boolean isRunning;
    public long lastFrameTimeNanos;
    public long finishedTimeNanos;

    public AnimationState(TwoWayConverter typeConverter, Object value, AnimVector velocity, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
        AnimVector n;
        this.typeConverter = typeConverter;
        // The value is kept in a MutableState created here, and getValue reads it back from there.
        this.value = StateHolders.stateOf(value);
        // With no velocity given, one is derived by converting the value to a vector and calling
        // reset on it.
        if (velocity != null) {
            n = ComposeHelpers.copyVector(velocity);
        } else {
            n = (AnimVector) typeConverter.convertToVector.invoke(value);
            n.reset();
        }
        this.velocity = n;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }

    @Override
    public final Object getValue() {
        return value.getValue();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnimationState(value=");
        sb.append(value.getValue());
        sb.append(", velocity=");
        sb.append(typeConverter.convertFromVector.invoke(velocity));
        sb.append(", isRunning=");
        sb.append(isRunning);
        sb.append(", lastFrameTimeNanos=");
        sb.append(lastFrameTimeNanos);
        sb.append(", finishedTimeNanos=");
        sb.append(finishedTimeNanos);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Bit 4 of defaults discards the passed velocity so that it is derived from the value:
     * defaults = 4 ignores velocity, while defaults = 0 keeps it. Both timestamps start at
     * Long.MIN_VALUE and isRunning starts at false.
     */
    public AnimationState(TwoWayConverter typeConverter, Object value, AnimVector velocity, int defaults) {
        this(typeConverter, value, (defaults & 4) != 0 ? null : velocity, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }
}

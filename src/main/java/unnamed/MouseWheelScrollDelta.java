/*
 * An immutable record of one wheel scroll step: an offset packed in a long, a millisecond
 * timestamp and an apply-immediately flag. plus merges two steps, and equals and toString go
 * through Offset helpers for the packed value.
 */
package unnamed;

public final class MouseWheelScrollDelta {
    public final long value;
    public final long timeMillis;
    public final boolean shouldApplyImmediately;

    public MouseWheelScrollDelta(long value, long timeMillis, boolean shouldApplyImmediately) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    /**
     * The offsets are added and the later timestamp wins, so 100 and 250 give 250. Only this
     * step's flag is kept, and the argument's flag is dropped.
     */
    public final MouseWheelScrollDelta plus(MouseWheelScrollDelta other) {
        return new MouseWheelScrollDelta(Offset.plus(value, other.value), Math.max(timeMillis, other.timeMillis), shouldApplyImmediately);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MouseWheelScrollDelta)) {
            return false;
        }
        MouseWheelScrollDelta mouseWheelScrollDelta = (MouseWheelScrollDelta) obj;
        if (!Offset.same(value, mouseWheelScrollDelta.value) || timeMillis != mouseWheelScrollDelta.timeMillis || shouldApplyImmediately != mouseWheelScrollDelta.shouldApplyImmediately) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = value;
        // Hashes the raw long of the offset, mixes in the timestamp, then adds the hash of the
        // flag.
        return Boolean.hashCode(shouldApplyImmediately) + HashHelpers.mixLong(Long.hashCode(j) * 31, 31, timeMillis);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MouseWheelScrollDelta(value=");
        sb.append(Offset.asString(value));
        sb.append(", timeMillis=");
        sb.append(timeMillis);
        sb.append(", shouldApplyImmediately=");
        sb.append(shouldApplyImmediately);
        sb.append(')');
        return sb.toString();
    }
}

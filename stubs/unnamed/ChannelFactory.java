package unnamed;

/** Stand-in: kotlinx.coroutines' Channel(capacity) under the name the lowered code uses. */
public final class ChannelFactory {
    public static EffectChannel create(int capacity, int defaults, Object onUndeliveredElement) {
        return new EffectChannel(capacity);
    }
}

package unnamed;

/** Stand-in: kotlinx.coroutines' Channel(capacity) and Compose's mutableIntStateOf(0) under the names the lowered code uses. */
public final class ChannelFactory {
    public static EffectChannel create(int capacity, int defaults, Object onUndeliveredElement) {
        return new EffectChannel(capacity);
    }

    /** mutableIntStateOf(0) */
    public static suspendLambda create() {
        return new suspendLambda();
    }
}

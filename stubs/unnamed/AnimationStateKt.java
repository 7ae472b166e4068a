package unnamed;

/** Stand-in: Compose animation's AnimationState factory. */
public final class AnimationStateKt {
    private AnimationStateKt() {
    }

    /** A float animation state at 0 with the given velocity, its frame times unset and not running. */
    public static AnimationState createState(float initialVelocity) {
        return new AnimationState(VectorConverters.floatConverter, 0f, new AnimVector(initialVelocity), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }
}

package unnamed;

/** Stand-in: Compose animation's spec and state factories under the name the lowered code uses. */
public final class AnimationSpecs {
    private AnimationSpecs() {
    }

    /**
     * A float animation state at 0 with the given velocity; defaults is the lowered call's default-argument
     * mask, whose bits (4 | 8 | 16) leave the frame times unset and the state not running.
     */
    public static AnimationState2 createState(float initialVelocity, int defaults) {
        return new AnimationState2(VectorConverters.floatConverter, 0f, new AnimVector(initialVelocity), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }
}

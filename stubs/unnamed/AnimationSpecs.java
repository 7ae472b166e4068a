package unnamed;

/** Stand-in: Compose animation's value converters (a Float, a Dp) and state factory under the names the lowered code uses. */
public final class AnimationSpecs {
    public static final Easing alphaSpec = new Easing(v -> (Float) v, f -> f);
    public static final Easing arrowSpec = new Easing(v -> ((Dp) v).value(), Dp::new);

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

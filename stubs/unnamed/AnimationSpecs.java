package unnamed;

/** Stand-in: Compose's TwoWayConverters of the animated values: a Float, a Dp. */
public final class AnimationSpecs {
    public static final Easing alphaSpec = new Easing(v -> (Float) v, f -> f);
    public static final Easing arrowSpec = new Easing(v -> ((Dp) v).value(), Dp::new);
}

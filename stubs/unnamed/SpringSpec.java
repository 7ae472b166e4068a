package unnamed;

/**
 * Stand-in: Compose's SpringSpec, critically damped: `target` is the visibility threshold (null for
 * the default) and `value` the stiffness.
 */
public final class SpringSpec implements AnimationSpec {
    public static final float STIFFNESS_MEDIUM = 1500f;
    public final Object target;
    public final float value;

    public SpringSpec(Object target, float value) {
        this.target = target;
        this.value = value;
    }
}

package unnamed;

/** Stand-in: the image loader's measure policy that lays its content out at the minimum constraints. */
public final class MinConstraintsPolicy implements MeasurePolicy {
    public static final MinConstraintsPolicy instance = new MinConstraintsPolicy();
}

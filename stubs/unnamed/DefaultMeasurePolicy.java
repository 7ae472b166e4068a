package unnamed;

/** Stand-in: Compose's default Box measure policy (top start, no propagated constraints). */
public final class DefaultMeasurePolicy implements MeasurePolicy {
}

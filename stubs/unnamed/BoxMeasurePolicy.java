package unnamed;

/** Stand-in: Compose's Box measure policy. */
public record BoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) implements MeasurePolicy {
}

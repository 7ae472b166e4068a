package unnamed;

/** Stand-in: Compose's Row measure policy. */
public final class RowMeasurePolicies {
    public record RowPolicy(Arrangements arrangement, VerticalAlignment alignment) implements MeasurePolicy {
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangements arrangement, VerticalAlignment alignment, ComposerImpl c, int changed) {
        // Ignores composer; Compose remembers the policy.
        return new RowPolicy(arrangement, alignment);
    }
}

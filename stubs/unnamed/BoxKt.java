package unnamed;

/** Stand-in: Compose's Box without content, and its measure policies. */
public final class BoxKt {
    public static final DefaultMeasurePolicy defaultPolicy = new DefaultMeasurePolicy();

    /**
     * Nothing is remembered here, so each call builds a new policy.
     */
    public static MeasurePolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static void box(Modifier modifier, ComposerImpl composer, int changed) {
        ComposableUtils.leaf(composer, rememberBoxMeasurePolicy(AlignmentCompanion.topStart, false), modifier);
    }
}

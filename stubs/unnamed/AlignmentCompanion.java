package unnamed;

/** Stand-in: Alignment.Companion's alignments. */
public final class AlignmentCompanion {
    public static final BiasAlignment topStart = new BiasAlignment(-1f, -1f);
    public static final BiasAlignment center = new BiasAlignment(0f, 0f);
    public static final BiasAlignment bottomStart = new BiasAlignment(-1f, 1f);
    /** Where the cover overlay's info text sits: bottom centre. */
    public static final BiasAlignment infoAlignment = new BiasAlignment(0f, 1f);
    public static final VerticalAlignment centerVertically = new VerticalAlignment(0f);
}

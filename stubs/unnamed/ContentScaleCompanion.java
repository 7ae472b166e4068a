package unnamed;

/** Stand-in: ContentScale.Companion's scale of the placeholder picture (fill bounds). */
public final class ContentScaleCompanion {
    public static final ContentScale placeholderScale = new ContentScale();
}

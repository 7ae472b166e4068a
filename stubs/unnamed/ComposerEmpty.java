package unnamed;

/** Stand-in: Composer.Empty under another name. */
public final class ComposerEmpty {
    public static final EmptyMarker instance = ComposerCompanion.empty;
}

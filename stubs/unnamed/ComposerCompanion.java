package unnamed;

/** Stand-in: Composer.Companion; `empty` is what an unwritten slot holds. */
public final class ComposerCompanion {
    public static final EmptyMarker empty = new EmptyMarker();
}

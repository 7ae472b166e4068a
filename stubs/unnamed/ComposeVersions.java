package unnamed;

/** Stand-in: Compose's runtime version number, which the lowered code reads at class load. */
public final class ComposeVersions {
    public static final int version = 1;
}

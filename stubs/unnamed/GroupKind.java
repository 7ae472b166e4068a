package unnamed;

/** Stand-in: Compose's GroupKind. */
public final class GroupKind {
    public static final Object Companion = new Object();
}

package unnamed;

/** Stand-in: Compose's ContentScale. */
public final class ContentScale {
    public static final Object Companion = new Object();
}

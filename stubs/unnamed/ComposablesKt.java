package unnamed;

/** Stand-in: Compose's currentCompositeKeyHash. */
public final class ComposablesKt {
    public static int getCurrentCompositeKeyHash(ComposerImpl c) {
        return c.compositeKeyHash();
    }
}

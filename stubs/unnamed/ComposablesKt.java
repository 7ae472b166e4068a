package unnamed;

/** Stand-in: Compose's currentCompositeKeyHash, tween, infiniteRepeatable and the cover's ContentScale. */
public final class ComposablesKt {
    /** The cover image's content scale (crop). */
    public static final ContentScale coverContentScale = new ContentScale();

    public static int getCurrentCompositeKeyHash(ComposerImpl c) {
        return c.compositeKeyHash();
    }

    /** tween(durationMillis) with the default delay and easing: the stand-in keeps its duration. */
    public static Object tween(int durationMillis, Object easing, int defaults) {
        return durationMillis;
    }

    /** infiniteRepeatable(animation): the infinite transition repeats whatever it is given. */
    public static Object infiniteRepeatable(Object animation) {
        return animation;
    }
}

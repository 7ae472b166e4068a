package unnamed;

/** Stand-in: library helpers under a renamed name; here the video card's image painters. */
public final class FloatUtils {
    /** Shown while the card's image loads. */
    public static final InputHolder placeholder = new InputHolder(null, 0, Color.argb(0xFF2A2A2A));
    /** Shown when the card has no image url. */
    public static final InputHolder fallback = new InputHolder(null, 0, Color.argb(0xFF2A2A2A));
}

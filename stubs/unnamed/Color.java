package unnamed;

/** Stand-in: Compose's Color; as a long its ARGB sits in the upper 32 bits. */
public record Color(long value) {
    public static final Object Companion = new Object();
    public static final long white = argb(0xFFFFFFFF);
    /** The video card's label colour. */
    public static final long labelColor = white;

    public static long argb(int argb) {
        return ((long) argb) << 32;
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    /** The colour with its alpha set to the fraction. */
    public static long withAlpha(long color, float alpha) {
        return argb(Math.round(alpha * 255) << 24 | toArgb(color) & 0xFFFFFF);
    }
}

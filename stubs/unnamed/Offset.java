package unnamed;

/** Stand-in: Compose UI's Offset, an x and y float packed in one long (x high, y low). */
public final class Offset {
    public static final Object Companion = new Object();

    private Offset() {
    }

    /** copy() with both x and y left out (mask bits 1 and 2): the same offset. */
    public static long copy(int mask, long packed) {
        return packed;
    }

    public static long plus(long a, long b) {
        return pack(x(a) + x(b), y(a) + y(b));
    }

    public static boolean same(long a, long b) {
        return a == b;
    }

    public static String asString(long packed) {
        return "Offset(" + x(packed) + ", " + y(packed) + ")";
    }

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}

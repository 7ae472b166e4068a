package unnamed;

/** Stand-in: Compose's TextAlign packing: the unit in the upper 32 bits (1 = sp), the value's float bits below. */
public final class TextUnitKt {
    public static long getSp(int value) {
        return 1L << 32 | Float.floatToRawIntBits(value) & 0xFFFFFFFFL;
    }
}

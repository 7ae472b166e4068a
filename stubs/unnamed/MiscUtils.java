package unnamed;

import java.util.List;

/** Stand-in: Compose's Key(nativeKeyCode) (the key code in the upper 32 bits) and Kotlin's List.lastIndex. */
public final class MiscUtils {
    public static long keyOf(int nativeKeyCode) {
        return ((long) nativeKeyCode) << 32;
    }

    public static int lastIndex(List list) {
        return list.size() - 1;
    }
}

package unnamed;

import kotlin.text.StringsKt;

/** Stand-in: kotlin.text's startsWith in the argument order the lowered code uses. */
public final class PrefixUtils {
    public static boolean startsWith(String text, boolean ignoreCase, String prefix) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}

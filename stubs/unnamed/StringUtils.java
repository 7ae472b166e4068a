package unnamed;

import kotlin.text.StringsKt;

/** Stand-in: kotlin.text helpers under the name the lowered code uses. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static boolean contains(String text, String part) {
        return text.contains(part);
    }
}

package androidx.compose.foundation.layout;

import unnamed.Modifier;

/** Stand-in: Compose's padding modifiers; an element holds start, top, end, bottom. */
public final class PaddingKt {
    /** padding(horizontal, vertical) */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        return Modifier.element(modifier, "padding", horizontal, vertical, horizontal, vertical);
    }

    /** padding(start, top, end, bottom) */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom) {
        return Modifier.element(modifier, "padding", start, top, end, bottom);
    }
}

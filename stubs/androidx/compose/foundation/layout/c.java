package androidx.compose.foundation.layout;

import unnamed.Modifier;

/** Stand-in: Compose's padding modifiers under their shrunk names; an element holds start, top, end, bottom. */
public final class c {
    /** padding(horizontal, vertical) */
    public static Modifier d(Modifier modifier, float horizontal, float vertical) {
        return Modifier.element(modifier, "padding", horizontal, vertical, horizontal, vertical);
    }

    /** padding(start, top, bottom), end 0; the defaults bits mark the sides the caller left at 0. */
    public static Modifier f(Modifier modifier, float start, float top, float bottom, int defaults) {
        return Modifier.element(modifier, "padding", start, top, 0f, bottom);
    }
}

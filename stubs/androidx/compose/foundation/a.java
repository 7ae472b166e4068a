package androidx.compose.foundation;

import unnamed.Modifier;

/** Stand-in: Compose's background modifiers under their shrunk names. */
public final class a {
    /** background(brush) */
    public static Modifier a(Modifier modifier, Object brush) {
        return Modifier.element(modifier, "background", brush);
    }

    /** background(color, shape) */
    public static Modifier b(Modifier modifier, long color, Object shape) {
        return Modifier.element(modifier, "background", color, shape);
    }
}

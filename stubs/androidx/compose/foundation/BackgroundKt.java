/*
 * Records each call as a named modifier element and draws nothing, unlike Compose.
 */
package androidx.compose.foundation;

import unnamed.Modifier;

/** Stand-in: Compose's background modifiers. */
public final class BackgroundKt {
    /** background(brush) */
    public static Modifier background(Modifier modifier, Object brush) {
        return Modifier.element(modifier, "background", brush);
    }

    /** background(color, shape) */
    public static Modifier background(Modifier modifier, long color, Object shape) {
        return Modifier.element(modifier, "background", color, shape);
    }
}

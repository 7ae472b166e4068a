/*
 * Each call only records an element. fillMaxSize is a fixed field here, where Compose has a
 * function that takes a fraction.
 */
package androidx.compose.foundation.layout;

import unnamed.Modifier;

/** Stand-in: Compose's size modifiers. */
public final class SizeKt {
    /** fillMaxSize() */
    public static final FillElement fillMaxSize = new FillElement("both", 1f);

    /** fillMaxWidth(fraction) */
    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return modifier.then(new FillElement("width", fraction));
    }

    /** size(dp) */
    public static Modifier size(Modifier modifier, float size) {
        return Modifier.element(modifier, "size", size);
    }
}

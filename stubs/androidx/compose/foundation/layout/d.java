package androidx.compose.foundation.layout;

import unnamed.Modifier;

/** Stand-in: Compose's size modifiers under their shrunk names. */
public final class d {
    /** fillMaxSize() */
    public static final FillElement c = new FillElement("both", 1f);

    /** fillMaxWidth(fraction) */
    public static Modifier b(Modifier modifier, float fraction) {
        return modifier.then(new FillElement("width", fraction));
    }

    /** size(dp) */
    public static Modifier f(Modifier modifier, float size) {
        return Modifier.element(modifier, "size", size);
    }
}

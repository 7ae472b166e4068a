package androidx.compose.foundation.layout;

import unnamed.AlignScope;
import unnamed.Alignment;
import unnamed.Modifier;

/** Stand-in: Compose's BoxScopeInstance under its shrunk name. */
public final class a implements AlignScope {
    public static final a a = new a();

    @Override
    public Modifier align(Modifier modifier, Alignment alignment) {
        return Modifier.element(modifier, "align", alignment);
    }

    public Modifier a(Modifier modifier, Alignment alignment) {
        return align(modifier, alignment);
    }
}

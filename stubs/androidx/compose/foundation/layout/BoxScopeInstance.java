/*
 * align only records a named modifier element, unlike Compose, which positions the child inside
 * the box.
 */
package androidx.compose.foundation.layout;

import unnamed.BoxScope;
import unnamed.Alignment;
import unnamed.Modifier;

/** Stand-in: Compose's BoxScopeInstance. */
public final class BoxScopeInstance implements BoxScope {
    public static final BoxScopeInstance INSTANCE = new BoxScopeInstance();

    @Override
    public Modifier align(Modifier modifier, Alignment alignment) {
        return Modifier.element(modifier, "align", alignment);
    }
}

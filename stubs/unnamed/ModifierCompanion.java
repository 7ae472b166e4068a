/*
 * The empty, identity modifier.
 */
package unnamed;

import java.util.List;

/** Stand-in: Modifier.Companion, the empty modifier. */
public final class ModifierCompanion implements Modifier {
    @Override
    public Modifier then(Modifier other) {
        return other;
    }

    @Override
    public void addElements(List<Modifier> out) {
    }
}

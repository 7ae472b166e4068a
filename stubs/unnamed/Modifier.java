package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in: Compose's Modifier, a chain of elements. Nothing is laid out or drawn; the elements
 * stay readable on the node they were set on.
 */
public interface Modifier {
    ModifierCompanion Companion = new ModifierCompanion();

    default Modifier then(Modifier other) {
        return other == Companion ? this : new Combined(this, other);
    }

    default void addElements(List<Modifier> out) {
        out.add(this);
    }

    default List<Modifier> elements() {
        List<Modifier> out = new ArrayList<>();
        addElements(out);
        return out;
    }

    /** m followed by an element of the given name and arguments (padding, size, align, ...). */
    static Modifier element(Modifier m, String name, Object... args) {
        return m.then(new Element(name, Arrays.asList(args)));
    }

    record Element(String name, List<Object> args) implements Modifier {
    }

    record Combined(Modifier outer, Modifier inner) implements Modifier {
        @Override
        public void addElements(List<Modifier> out) {
            outer.addElements(out);
            inner.addElements(out);
        }
    }
}

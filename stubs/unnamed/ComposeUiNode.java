package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: Compose's layout node. It draws nothing: it keeps what the setters gave it and the
 * nodes inside it, so the tree under ComposerImpl.root is what the screen shows.
 */
public final class ComposeUiNode {
    public static final Object Companion = new Object();
    public Object measurePolicy;
    public Object compositionLocalMap;
    public int compositeKeyHash;
    public Modifier modifier = Modifier.Companion;
    public List<ComposeUiNode> children = new ArrayList<>();

    /** The modifier elements of the given type on this node and the nodes inside it, in tree order. */
    public <T> List<T> find(Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Modifier m : modifier.elements()) {
            if (type.isInstance(m)) out.add(type.cast(m));
        }
        for (ComposeUiNode child : children) out.addAll(child.find(type));
        return out;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("node");
        for (Modifier m : modifier.elements()) sb.append(' ').append(m);
        for (ComposeUiNode child : children) sb.append("\n  ").append(child.toString().replace("\n", "\n  "));
        return sb.toString();
    }
}

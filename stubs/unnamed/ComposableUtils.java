package unnamed;

import kotlin.Unit;

/** Stand-in: ComposeUiNode's constructor and property setters, and the emit of a leaf node. */
public class ComposableUtils {
    public static final NodeFactory constructor = ComposeUiNode::new;
    public static final NodeSetter setMeasurePolicy = (n, v) -> {
        ((ComposeUiNode) n).measurePolicy = v;
        return Unit.INSTANCE;
    };
    public static final NodeSetter setCompositionLocalMap = (n, v) -> {
        ((ComposeUiNode) n).compositionLocalMap = v;
        return Unit.INSTANCE;
    };
    public static final NodeSetter setCompositeKeyHash = (n, v) -> {
        ((ComposeUiNode) n).compositeKeyHash = (Integer) v;
        return Unit.INSTANCE;
    };
    public static final NodeSetter setModifier = (n, v) -> {
        ((ComposeUiNode) n).modifier = (Modifier) v;
        return Unit.INSTANCE;
    };

    /** A node without children carrying the given modifier, as Text, Image and an empty Box make. */
    public static void leaf(ComposerImpl c, Object measurePolicy, Modifier modifier) {
        c.startReusableNode();
        if (c.inserting) c.createNode(constructor);
        else c.useNode();
        Updater.set(c, setMeasurePolicy, measurePolicy);
        Updater.set(c, setModifier, modifier);
        c.end(true);
    }
}

package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxScopeInstance;

/** Stand-in: Compose's BoxWithConstraints, rememberComposableLambda, Color(Long)/Color(Int) and the invocation key. */
public final class ComposeSupport {
    public static final Object invocationKey = "provider";

    /** A box node whose content runs inside it; nothing is measured, so the content gets the box scope. */
    public static void boxWithConstraints(Modifier modifier, Alignment alignment, boolean propagateMinConstraints, ComposableLambda content,
            ComposerImpl c, int changed) {
        c.startReusableNode();
        if (c.inserting) c.createNode(ComposableUtils.constructor);
        else c.useNode();
        Updater.set(c, ComposableUtils.setMeasurePolicy, BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints));
        Updater.set(c, ComposableUtils.setModifier, modifier);
        content.invoke(BoxScopeInstance.INSTANCE, c, 0);
        c.end(true);
    }

    /** The lambda remembered at this place, given the block of this pass. */
    public static ComposableLambda rememberComposableLambda(int key, Function3 block, ComposerImpl c) {
        Object lambda = c.rememberedValue();
        if (lambda == ComposerCompanion.empty) {
            lambda = new ComposableLambda(key, true, block);
            c.updateRememberedValue(lambda);
        }
        ((ComposableLambda) lambda).update(block);
        return (ComposableLambda) lambda;
    }

    public static long colorFromLong(long argb) {
        return Color.argb((int) argb);
    }

    public static long colorFromInt(int argb) {
        return Color.argb(argb);
    }
}

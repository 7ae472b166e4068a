package androidx.compose.ui.viewinterop;

import android.view.View;

import unnamed.ComposableUtils;
import unnamed.ComposerCompanion;
import unnamed.ComposerImpl;
import unnamed.Consumer;
import unnamed.LocalsKt;
import unnamed.Modifier;
import unnamed.ViewElement;

/**
 * Stand-in: Compose's AndroidView under its shrunk name. The factory is called once with the
 * context; its view sits in the node tree as a ViewElement; the update block runs on each pass.
 */
public final class a {
    public static void a(Consumer factory, Modifier modifier, Consumer update, ComposerImpl c, int changed) {
        c.startReplaceableGroup(-1783766393);
        Object view = c.rememberedValue();
        if (view == ComposerCompanion.empty) {
            view = factory.invoke(c.consume(LocalsKt.LocalContext));
            c.updateRememberedValue(view);
        }
        ComposableUtils.leaf(c, null, modifier.then(new ViewElement((View) view)));
        update.invoke(view);
        c.end(false);
    }
}

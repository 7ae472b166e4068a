package androidx.compose.ui.viewinterop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.RememberObserver;

import unnamed.ComposableUtils;
import unnamed.ComposerCompanion;
import unnamed.ComposerImpl;
import unnamed.LocalsKt;
import unnamed.Modifier;
import unnamed.ViewElement;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in: Compose's AndroidView. The factory is called once with the
 * context; its view sits in the node tree as a ViewElement, and in the activity's content while the
 * node is in the composition; the update block runs on each pass.
 */
public final class AndroidView_androidKt {
    public static void AndroidView(Function1 factory, Modifier modifier, Function1 update, ComposerImpl c, int changed) {
        c.startReplaceableGroup(-1783766393);
        Object hosted = c.rememberedValue();
        if (hosted == ComposerCompanion.empty) {
            hosted = new Hosted((View) factory.invoke(c.consume(LocalsKt.LocalContext)));
            c.updateRememberedValue(hosted);
        }
        View view = ((Hosted) hosted).view;
        ComposableUtils.leaf(c, null, modifier.then(new ViewElement(view)));
        update.invoke(view);
        c.end(false);
    }

    /** The view in the activity's content from when its node is remembered until it is forgotten. */
    private record Hosted(View view) implements RememberObserver {
        @Override
        public void onRemembered() {
            if (view.getContext() instanceof Activity activity && view.getParent() == null) {
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
            }
        }

        @Override
        public void onForgotten() {
            if (view.getParent() instanceof ViewGroup parent) {
                parent.removeView(view);
            }
        }

        @Override
        public void onAbandoned() {
        }
    }
}

package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Stand-in: Compose's painterResource: the drawable of the resource id, from the composition's context. */
public final class PainterResources {
    public static Painter painterResource(int id, ComposerImpl c) {
        c.startReplaceableGroup(id);
        Object painter = c.rememberedValue();
        if (painter == ComposerCompanion.empty) {
            Drawable d = ((Context) c.consume(LocalsKt.LocalContext)).getDrawable(id);
            // A vector drawable gets a null bitmap here; Compose's painterResource draws vectors.
            painter = new Painter(d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null, id, 0L);
            c.updateRememberedValue(painter);
        }
        c.end(false);
        return (Painter) painter;
    }
}

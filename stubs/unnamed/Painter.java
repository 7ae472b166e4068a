package unnamed;

import android.graphics.Bitmap;

/**
 * Stand-in: Compose's Painter. It draws nothing; it holds what it would draw: a bitmap and the
 * drawable resource it came from (0 if none), or a colour.
 */
public class Painter {
    public final Bitmap bitmap;
    public final int resId;
    public final long color;

    public Painter(Bitmap bitmap, int resId, long color) {
        this.bitmap = bitmap;
        this.resId = resId;
        this.color = color;
    }
}

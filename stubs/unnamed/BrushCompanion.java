package unnamed;

import java.util.List;

/** Stand-in: Brush.Companion. */
public final class BrushCompanion {
    /**
     * Takes no tile mode and keeps none, unlike Compose, whose linearGradient defaults to
     * TileMode.Clamp.
     */
    public static Brush linearGradient(BrushCompanion companion, List colors, long start, long end) {
        return new Brush(colors, start, end);
    }
}

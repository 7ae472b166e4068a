package unnamed;

import java.util.List;

/** Stand-in: Compose's linear gradient Brush: its colours and its start and end offsets (two packed float bit patterns). */
public record Brush(List colors, long start, long end) {
    public static final BrushCompanion Companion = new BrushCompanion();
}

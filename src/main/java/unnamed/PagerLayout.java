package unnamed;

import java.util.List;

/** Moves through the pages of a list, as the pager's arrows and keys ask. */
public final class PagerLayout {
    /**
     * Moves from index one step in direction (-1 back, 1 on). The page reached goes to first; when
     * wrap is set the ends wrap round, otherwise a step past an end hands index to second instead.
     * An empty list does nothing.
     */
    public static void reflow(List list, boolean wrap, int index, ValueCallback first, ValueCallback second, int direction) {
        int size = list.size();
        if (size == 0) return;
        int target = index + direction;
        if (target >= 0 && target < size) {
            first.onValue(target);
        } else if (wrap) {
            first.onValue(Math.floorMod(target, size));
        } else {
            second.onValue(index);
        }
    }
}

package unnamed;

import android.util.SparseBooleanArray;

/** Stand-in: the media player's immutable set of flags, built from the flags a builder collected. */
public final class FlagSet {
    public final SparseBooleanArray flags;

    public FlagSet(SparseBooleanArray flags) {
        this.flags = flags;
    }
}

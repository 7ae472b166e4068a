package unnamed;

import android.util.SparseBooleanArray;

/** Stand-in: the media player's immutable set of flags, built from the flags a builder collected. */
public final class SharedAudioState {
    public final SparseBooleanArray flags;

    public SharedAudioState(SparseBooleanArray flags) {
        this.flags = flags;
    }
}

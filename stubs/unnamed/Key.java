package unnamed;

import android.view.KeyEvent;

/** Stand-in: Compose's Key values: previous is D-pad left, next is D-pad right. */
public final class Key {
    public static final Object Companion = new Object();
    public static final long previousKey = MiscUtils.keyOf(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long nextKey = MiscUtils.keyOf(KeyEvent.KEYCODE_DPAD_RIGHT);

    public static boolean matches(long key, long other) {
        return key == other;
    }
}

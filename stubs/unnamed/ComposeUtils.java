package unnamed;

import android.view.KeyEvent;

/** Stand-in: Compose's KeyEvent.type: 2 for key down, 1 for key up, 0 otherwise. */
public final class ComposeUtils {
    public static int eventType(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }
}

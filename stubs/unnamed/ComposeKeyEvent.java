package unnamed;

import android.view.KeyEvent;

/** Stand-in: Compose's KeyEvent, wrapping the platform's. */
public final class ComposeKeyEvent {
    public final KeyEvent nativeKeyEvent;

    public ComposeKeyEvent(KeyEvent nativeKeyEvent) {
        this.nativeKeyEvent = nativeKeyEvent;
    }
}

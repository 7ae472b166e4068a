package unnamed;

import android.view.View;

/** Stand-in: the Android view an AndroidView node holds, as the node tree shows it. */
public record ViewElement(View view) implements Modifier {
}

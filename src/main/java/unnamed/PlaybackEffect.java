package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

/**
 * The slot's playback effect: its VideoProgressReporter, polling the player until playback has
 * started and then marking it once (the cover hides and the start callback is told).
 */
public final class PlaybackEffect implements BiCallback {
    private final VideoProgressReporter reporter;

    public PlaybackEffect(MutableState playerViewState, boolean hasItem, MutableState startedState, int position, boolean selected, String url,
            MutableState coverVisibleState, MutableState latestFunction3, Object completion) {
        reporter = new VideoProgressReporter(playerViewState, hasItem, startedState, position, selected, url, coverVisibleState, latestFunction3);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((Function2) reporter).invoke(scope, continuation);
    }
}

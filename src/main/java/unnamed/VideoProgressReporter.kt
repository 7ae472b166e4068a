package unnamed

import androidx.compose.runtime.MutableState
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class VideoProgressReporter(
    private val player: MutableState<StandardGSYVideoPlayer?>,
    private val enabled: Boolean,
    private val isIgnored: MutableState<Boolean>,
    private val videoId: Int,
    private val isCacheEnabled: Boolean,
    private val url: String,
    private val progress: MutableState<Int?>,
    private val tracker: MutableState<VideoPlayerProgressTracker?>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Keeps a playing video's progress reported, calling markOnceAndNotify with this video's id,
     * URL and states. It reads the player and ignore flag afresh on each 250 ms tick. Polling
     * stops when the scope is no longer active; delay also ends on cancellation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Polls the player every 250 ms while the scope is active
        if (!scope.isActive) return
        // The first check waits one interval after start.
        delay(250L)
        while (true) {
            val p = player.value
            // When enabled is false the loop keeps ticking but never notifies.
            if (p != null && enabled && p.isInPlayingState) {
                // A position of zero is skipped, so notification waits until playback has actually
                // advanced.
                if (!isIgnored.value && p.currentPositionWhenPlaying > 0L) {
                    markOnceAndNotify(
                        videoId = videoId,
                        isCacheEnabled = isCacheEnabled,
                        url = url,
                        isIgnoredState = isIgnored,
                        progressState = progress,
                        trackerState = tracker
                    )
                }
            }
            // Activity is checked after each poll, so a poll runs before the loop exits.
            if (!scope.isActive) break
            delay(250L)
        }
    }
}

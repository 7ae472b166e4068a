package unnamed

import androidx.compose.runtime.MutableState

/** Told once per url that its playback started: (position, url, isLive). */
typealias VideoPlayerProgressTracker = (Int, String, Boolean) -> Unit

/** VideoProgressReporter's named form of [VideoCoverComposables.markOnceAndNotify]; the states are MutableStates. */
fun markOnceAndNotify(
    videoId: Int,
    isCacheEnabled: Boolean,
    url: String,
    isIgnoredState: MutableState<Boolean>,
    progressState: MutableState<*>,
    trackerState: MutableState<*>
) = VideoCoverComposables.markOnceAndNotify(
    videoId, isCacheEnabled, url, isIgnoredState as MutableState<Any?>, progressState as MutableState<Any?>, trackerState as MutableState<Any?>
)

package unnamed

import android.util.Log
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// The effects that the video wall's composables launch. `completion` is the lowered constructor's
// continuation, not needed here.

/** An effect block as LaunchedEffect invokes it, with (scope, continuation): [run] runs as a suspend call. */
abstract class SlotEffect : BiCallback {
    abstract suspend fun run(scope: CoroutineScope)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { run(scope as CoroutineScope) }.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
}

private fun MutableState<Any?>.player() = value as StandardGSYVideoPlayer?

/** Logs the window of slots the list composes. */
class IndexedItemListEffect(private val current: Int, private val indices: List<*>, private val extraIndex: Int?, completion: Any?) : SlotEffect() {
    override suspend fun run(scope: CoroutineScope) {
        Log.d("IndexedItemList", "current $current, slots $indices, extra $extraIndex")
    }
}

/** On a new url: the stream flag is set, a pending retry is cancelled, and the url's counts and picture flag start again. */
class UrlEffect(
    private val isStream: Boolean, session: MutableIntState, reload: MutableIntState, errors: MutableIntState, private val streamState: MutableState<Any?>,
    readyState: MutableState<Any?>, startedState: MutableState<Any?>, players: MutableIntState, private val retryJobState: MutableState<Any?>,
    retries: MutableIntState, covers: MutableIntState, private val coverReadyState: MutableState<Any?>, completion: Any?
) : SlotEffect() {
    private val counters = listOf(session, reload, errors, players, retries, covers)

    override suspend fun run(scope: CoroutineScope) {
        streamState.value = isStream
        (retryJobState.value as Job?)?.cancel()
        retryJobState.value = null
        coverReadyState.value = false
        counters.forEach { it.intValue = 0 }
    }
}

/** Logs the selected slot's playback once it has started. */
class PositionEffect(
    private val selected: Boolean, private val position: Int, private val url: String, private val startedState: MutableState<Any?>,
    onStarted: MutableState<Any?>, completion: Any?
) : SlotEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (selected && startedState.value == true) Log.i("VideoPlayerScreen", "playing $position: $url")
    }
}

/** A reload request (any after the first launch) starts a new playback session. */
class KeyedEffect(private val reload: MutableIntState, coverVisibleState: MutableState<Any?>, private val session: MutableIntState, completion: Any?, variant: Int) :
    SlotEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (reload.intValue > 0) session.intValue++
    }
}

/**
 * Watches the selected slot: while its picture is not up it asks for a retry every [RETRY_DELAY_MS],
 * at most [MAX_RETRIES] times a url. The job is kept in retryJobState, so a new url cancels it.
 */
class CoverStateEffect(
    playerViewState: MutableState<Any?>, private val selected: Boolean, private val hasItem: Boolean, private val retryJobState: MutableState<Any?>,
    private val retries: MutableIntState, private val coverReadyState: MutableState<Any?>, private val covers: MutableIntState, completion: Any?
) : SlotEffect() {
    override suspend fun run(scope: CoroutineScope) {
        (retryJobState.value as Job?)?.cancel()
        if (!selected || !hasItem) return
        retryJobState.value = scope.launch {
            while (retries.intValue < MAX_RETRIES) {
                delay(RETRY_DELAY_MS)
                if (coverReadyState.value == true) break
                retries.intValue++
                covers.intValue++
            }
        }
    }

    companion object {
        const val RETRY_DELAY_MS = 3000L
        const val MAX_RETRIES = 3
    }
}

/** Each retry that the cover count asks for sets the selected slot's url up again and starts it, unless its picture is up. */
class RetryEffect(
    private val selected: Boolean, private val hasItem: Boolean, private val playerViewState: MutableState<Any?>, private val covers: MutableIntState,
    private val coverReadyState: MutableState<Any?>, private val url: String, completion: Any?
) : SlotEffect() {
    override suspend fun run(scope: CoroutineScope) {
        val player = playerViewState.player()
        if (covers.intValue > 0 && selected && hasItem && coverReadyState.value != true && player != null) {
            player.setUp(url, false, "")
            player.startPlayLogic()
        }
    }
}

/** The selected slot's player plays on; another slot's is paused and its picture is down. */
class SelectionEffect(
    private val selected: Boolean, private val hasItem: Boolean, private val coverReadyState: MutableState<Any?>, private val playerViewState: MutableState<Any?>,
    completion: Any?
) : SlotEffect() {
    override suspend fun run(scope: CoroutineScope) {
        val player = playerViewState.player() ?: return
        if (selected && hasItem) {
            player.onVideoResume()
        } else {
            player.onVideoPause()
            coverReadyState.value = false
        }
    }
}

/** Once the player is prepared the selected slot's picture is up; a prepared slot that is not selected is paused. */
class VisibilityEffect(
    private val playerViewState: MutableState<Any?>, private val readyState: MutableState<Any?>, private val coverReadyState: MutableState<Any?>,
    private val selected: Boolean, private val hasItem: Boolean, completion: Any?
) : SlotEffect() {
    override suspend fun run(scope: CoroutineScope) {
        val ready = readyState.value == true
        coverReadyState.value = ready && selected && hasItem
        if (ready && !selected) playerViewState.player()?.onVideoPause()
    }
}

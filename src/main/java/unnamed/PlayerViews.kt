package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

// The player view of a video slot: its callbacks, its factory and update blocks, and its release.

/** The player's callbacks for one url of a slot: prepared and error go to the slot's states and the wall's listeners. */
class TrackHolder(
    private val url: String, private val position: Int, private val errorState: MutableState<Any?>, private val readyState: MutableState<Any?>,
    private val onPrepared: MutableState<Any?>, private val stateCallback: (Any?) -> Any?, players: MutableIntState, coverVisibleState: MutableState<Any?>,
    streamState: MutableState<Any?>, private val onError: MutableState<Any?>
) : StandardGSYVideoPlayer.Callback {
    override fun onPrepared(url: String) {
        if (url != this.url) return
        readyState.value = true
        errorState.value = null
        (onPrepared.value as BiCallback?)?.invoke(position, url)
    }

    override fun onPlayError(url: String) {
        if (url != this.url) return
        readyState.value = false
        errorState.value = url
        stateCallback.invoke(url)
        (onError.value as BiCallback?)?.invoke(position, url)
    }
}

/** The slot's error callback: it counts the error, and a failed stream asks for a reload. */
class suspendLambdaHolder(
    url: String, private val errors: MutableIntState, private val streamState: MutableState<Any?>, session: MutableIntState, private val reload: MutableIntState
) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        errors.intValue++
        if (streamState.value == true) reload.intValue++
        return Unit
    }
}

/** Makes the slot's player view, listening through the track holder, and keeps it in playerViewState. */
class PlayerViewFactory(
    private val context: Context, selected: Boolean, private val playerViewState: MutableState<Any?>, private val trackHolder: TrackHolder,
    streamState: MutableState<Any?>, position: Int, url: String, startedState: MutableState<Any?>, coverVisibleState: MutableState<Any?>,
    onStarted: MutableState<Any?>
) : (Any?) -> Any? {
    override fun invoke(context: Any?): Any? = StandardGSYVideoPlayer(this.context).also {
        it.setVideoAllCallBack(trackHolder)
        playerViewState.value = it
    }
}

/**
 * On each pass the view listens through the current track holder; a new url is set up with the
 * cover up again and started, so that a slot that is not selected is prepared (and then paused).
 */
class PlayerViewUpdater(
    playerViewState: MutableState<Any?>, private val trackHolder: TrackHolder, private val selected: Boolean, private val hasItem: Boolean,
    private val url: String, private val streamState: MutableState<Any?>, position: Int, startedState: MutableState<Any?>,
    private val coverVisibleState: MutableState<Any?>, onStarted: MutableState<Any?>, errorState: MutableState<Any?>, session: MutableIntState,
    errors: MutableIntState, players: MutableIntState, stateCallback: (Any?) -> Any?, onError: MutableState<Any?>
) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        val player = view as StandardGSYVideoPlayer
        player.setVideoAllCallBack(trackHolder)
        if (hasItem && url != player.url) {
            coverVisibleState.value = true
            player.setUp(url, streamState.value != true, "")
            player.startPlayLogic()
        }
        return Unit
    }
}

/** When the screen leaves the composition, its player is released. */
class DisposeCallback(private val playerViewState: MutableState<Any?>, variant: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = {
        VideoCoverComposables.releasePlayer(playerViewState.value as StandardGSYVideoPlayer?)
        playerViewState.value = null
    }
}

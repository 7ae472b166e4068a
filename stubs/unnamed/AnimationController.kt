// Stand-in: an animation controller whose timer plays its time, in ms, from one point to another.
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

class AnimationController {
    @JvmField
    val timer = AnimationTimer()
}

class AnimationTimer {
    /** The played time in ms, as snapshot state. */
    var timeMs by mutableLongStateOf(0L)

    /** Moves the time from [from] to [to], 16 ms a frame. */
    suspend fun animate(from: Long, to: Long) {
        timeMs = from
        while (timeMs != to) {
            delay(16L)
            timeMs = if (to > timeMs) minOf(to, timeMs + 16L) else maxOf(to, timeMs - 16L)
        }
    }
}

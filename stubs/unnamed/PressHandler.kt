// Stand-in: Compose foundation's press gesture callback, its scope, and its launch helper.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

interface PressHandler {
    suspend fun onPress(scope: PressState, down: PointerChange)
}

/** The press callback of a gesture that has none. */
object NoPressHandler : PressHandler {
    override suspend fun onPress(scope: PressState, down: PointerChange) {}
}

/** The press scope: reset before each gesture, then released or cancelled. */
class PressState {
    @JvmField
    var isReleased = false

    @JvmField
    var isCanceled = false

    fun reset() {
        isReleased = false
        isCanceled = false
    }

    fun release() {
        isReleased = true
    }

    fun cancel() {
        isCanceled = true
    }
}

/** Launches [block] once [job] has finished. */
fun CoroutineScope.launchAfter(job: Job, block: suspend CoroutineScope.() -> Unit): Job = launch {
    job.join()
    block()
}

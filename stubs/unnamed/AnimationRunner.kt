// Stand-in: Compose animation's frame loop that runs an animation on an animation state, a frame every 16 ms.
package unnamed

import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object AnimationRunner {
    private const val FRAME_MS = 16L

    /**
     * Lowered suspend function: calls [block] with [state] each frame until the animation ends or the
     * block stops it (state.isRunning = false); returns COROUTINE_SUSPENDED and later resumes
     * [continuation], or returns Unit when it ran to its end without waiting.
     */
    @JvmStatic
    fun animate(state: AnimationState, plan: DecayAnimationPlan, startTimeNanos: Long, block: (Any?) -> Any?, continuation: Continuation): Any? =
        suspend { run(state, plan, if (startTimeNanos == Long.MIN_VALUE) 0L else startTimeNanos, block) }
            .startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run(state: AnimationState, plan: DecayAnimationPlan, startTimeNanos: Long, block: (Any?) -> Any?) {
        var playNanos = 0L
        state.isRunning = true
        try {
            while (state.isRunning) {
                delay(FRAME_MS)
                state.value.value = plan.valueAt(playNanos)
                state.velocity = plan.velocityAt(playNanos)
                state.lastFrameTimeNanos = startTimeNanos + playNanos
                if (playNanos >= plan.durationNanos) {
                    state.finishedTimeNanos = state.lastFrameTimeNanos
                    state.isRunning = false
                }
                block.invoke(state)
                playNanos += FRAME_MS * 1_000_000
            }
        } catch (e: CancellationException) {
            state.isRunning = false
            throw e
        }
    }
}

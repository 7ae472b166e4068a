// Stand-in: Compose foundation's fling frame block: scrolls each frame's delta and keeps the velocity left.
package unnamed

import kotlin.math.abs

class DecayFrameHandler(
    private val lastValue: FloatRef,
    private val target: ScrollableState,
    private val velocityLeft: FloatRef,
    source: DefaultFlingBehavior,
    variant: Int,
) : (Any?) -> Any? {
    /** [frame] is the running AnimationState; a delta not fully consumed stops the animation. */
    override fun invoke(frame: Any?): Any? {
        val state = frame as AnimationState
        val value = state.value.value as Float
        val delta = value - lastValue.element
        val consumed = target.scrollBy(delta)
        lastValue.element = value
        velocityLeft.element = state.typeConverter.convertFromVector(state.velocity) as Float
        if (abs(delta - consumed) > 0.5f) state.isRunning = false
        return Unit
    }
}

// Stand-in: Compose foundation's scrolling logic: scroll deltas and flings along one axis of a scrollable state.
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ClockState(
    @JvmField val processMesum: TargetHolder,
    @JvmField val flingBehavior: SourceHolder,
    @JvmField val dispatcher: NestedScrollDispatcher,
    @JvmField val vertical: Boolean,
    @JvmField val reverse: Boolean,
) {
    @JvmField
    var isFlinging = false

    fun reverseIfNeeded(value: Float): Float = if (reverse) -value else value

    fun offsetToDelta(offset: Long): Float = HeaderApplicable(offset).let { if (vertical) it.y else it.x }

    fun deltaToOffset(delta: Float): Long = (if (vertical) HeaderApplicable(0f, delta) else HeaderApplicable(delta, 0f)).packed

    suspend fun fling(available: DurationValue): DurationValue = flingWithVelocity(available)

    /** Flings the axis part of [available] through the scrollable state; returns the velocity left. */
    suspend fun flingWithVelocity(available: HeaderApplicable): HeaderApplicable {
        isFlinging = true
        processMesum.inProgress = true
        try {
            val scope = TargetHolder { reverseIfNeeded(processMesum.scrollBy(reverseIfNeeded(it))) }
            val velocity = reverseIfNeeded(offsetToDelta(available.packed))
            val left = coroutineScope {
                suspendCoroutineUninterceptedOrReturn<Any?> { ScaledValueLambda(velocity, flingBehavior, scope, null).invoke(this, it) }
            }
            val axisLeft = reverseIfNeeded(left as Float)
            return if (vertical) HeaderApplicable(available.x, axisLeft) else HeaderApplicable(axisLeft, available.y)
        } finally {
            isFlinging = false
            processMesum.inProgress = false
        }
    }
}

/** Stand-in: Compose's nested scroll dispatcher: offers fling velocity to the parent connection, if any. */
class NestedScrollDispatcher(@JvmField val parent: MenuPresenterBase? = null) {
    /** The parent connection has no pre-fling hook: nothing is taken before the fling. */
    suspend fun preFling(available: DurationValue): DurationValue = HeaderApplicable(0L)

    suspend fun postFling(consumed: DurationValue, available: DurationValue): DurationValue =
        parent?.emitHeadersAsHttp(consumed, available) ?: HeaderApplicable(0L)
}

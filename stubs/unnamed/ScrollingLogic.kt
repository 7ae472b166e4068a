// Stand-in: Compose foundation's scrolling logic: scroll deltas and flings along one axis of a scrollable state.
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ScrollingLogic(
    @JvmField val scrollableState: ScrollableState,
    @JvmField val flingBehavior: DefaultFlingBehavior,
    @JvmField val dispatcher: NestedScrollDispatcher,
    @JvmField val vertical: Boolean,
    @JvmField val reverse: Boolean,
) {
    @JvmField
    var isFlinging = false

    fun reverseIfNeeded(value: Float): Float = if (reverse) -value else value

    fun offsetToDelta(offset: Long): Float = Velocity(offset).let { if (vertical) it.y else it.x }

    fun deltaToOffset(delta: Float): Long = (if (vertical) Velocity(0f, delta) else Velocity(delta, 0f)).packed

    suspend fun fling(available: Velocity): Velocity = flingWithVelocity(available)

    /** Flings the axis part of [available] through the scrollable state; returns the velocity left. */
    suspend fun flingWithVelocity(available: Velocity): Velocity {
        isFlinging = true
        scrollableState.inProgress = true
        try {
            val scope = ScrollableState { reverseIfNeeded(scrollableState.scrollBy(reverseIfNeeded(it))) }
            val velocity = reverseIfNeeded(offsetToDelta(available.packed))
            val left = coroutineScope {
                suspendCoroutineUninterceptedOrReturn<Any?> { ScaledValueLambda(velocity, flingBehavior, scope, null).invoke(this, it) }
            }
            val axisLeft = reverseIfNeeded(left as Float)
            return if (vertical) Velocity(available.x, axisLeft) else Velocity(axisLeft, available.y)
        } finally {
            isFlinging = false
            scrollableState.inProgress = false
        }
    }
}

/** Stand-in: Compose's nested scroll dispatcher: offers fling velocity to the parent connection, if any. */
class NestedScrollDispatcher(@JvmField val parent: NestedScrollConnection? = null) {
    /** The parent connection has no pre-fling hook: nothing is taken before the fling. */
    suspend fun preFling(available: Velocity): Velocity = Velocity(0L)

    suspend fun postFling(consumed: Velocity, available: Velocity): Velocity =
        parent?.onPostFling(consumed, available) ?: Velocity(0L)
}

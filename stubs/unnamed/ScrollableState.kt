// Stand-in: Compose foundation's scrollable state with its scroll scope: [onDelta] consumes a delta and returns what it took.
package unnamed

class ScrollableState(private val onDelta: (Float) -> Float) {
    /** Whether a scroll (a fling included) is in progress. */
    @JvmField
    var inProgress = false

    fun isScrollInProgress(): Boolean = inProgress

    fun applyDelta(delta: Float): Float = onDelta(delta)

    fun scrollBy(delta: Float): Float = onDelta(delta)
}

// Stand-in: Compose's pointer event scope: hands a gesture's pointer changes to the detector in order.
package unnamed

import kotlinx.coroutines.channels.Channel

class TouchEventScope {
    private val changes = Channel<PointerChange>(Channel.UNLIMITED)

    fun dispatch(change: PointerChange) {
        changes.trySend(change)
    }

    /** The first press that no one consumed. */
    suspend fun awaitDown(): PointerChange {
        while (true) {
            val change = changes.receive()
            if (change.pressed && !change.isConsumed) return change
        }
    }

    /** The release, or null when another handler consumed a change first. */
    suspend fun awaitUp(pass: EventPass): PointerChange? {
        while (true) {
            val change = changes.receive()
            if (change.isConsumed) return null
            if (!change.pressed) return change
        }
    }
}

/** One pointer's change: pressed or released, and whether a handler consumed it. */
class PointerChange(@JvmField val pressed: Boolean) {
    var isConsumed = false
        private set

    fun consume() {
        isConsumed = true
    }
}

enum class EventPass { Main }

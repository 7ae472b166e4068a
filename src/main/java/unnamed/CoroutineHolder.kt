package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A coroutine held for stepping: [continuation] is its next step (resume it to run on), and the
 * holder is the coroutine's completion, so the step is cleared when the block ends.
 */
class CoroutineHolder : kotlin.coroutines.Continuation<Any?> {
    @JvmField var continuation: kotlin.coroutines.Continuation<Unit>? = null

    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        continuation = null
        result.getOrThrow()
    }
}

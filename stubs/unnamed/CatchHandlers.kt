// Stand-in: the flow helper that runs a list of exception handlers.
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object CatchHandlers {
    /**
     * Runs each handler (a `suspend (OTransform?, Throwable?) -> Unit`) with the collector and cause, in
     * the caller's context. Returns COROUTINE_SUSPENDED when a handler suspends; [continuation] is resumed
     * once all have run.
     */
    @JvmStatic
    fun runHandlers(handlers: List<*>, cause: Throwable?, collector: OTransform?, continuation: Continuation): Any? {
        val run: suspend () -> Unit = {
            for (handler in handlers) {
                @Suppress("UNCHECKED_CAST")
                (handler as suspend (OTransform?, Throwable?) -> Unit)(collector, cause)
            }
        }
        return run.startCoroutineUninterceptedOrReturn(continuation)
    }
}

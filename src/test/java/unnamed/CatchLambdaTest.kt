/*
 * Uses CatchLambda, built with a list of handlers, as the action of Flow.catch. Checks that each
 * handler runs once per failure with the underlying cause, and that a suspending handler finishes
 * before collection ends.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CatchLambdaTest {
    @Test
    fun catchRunsItsHandlersWithTheUnwrappedCause() = runTest {
        val cause = IOException("gone")
        val seen = mutableListOf<Throwable?>()
        val handler: suspend (OTransform?, Throwable?) -> Unit = { _, c -> seen += c }
        @Suppress("UNCHECKED_CAST")
        val action = CatchLambda(listOf(handler, handler), null, 0) as suspend FlowCollector<Any?>.(Throwable) -> Unit
        // The flow throws a CancellationException that wraps the IOException. Each of the two
        // handlers records the IOException, not the wrapper.
        flow<Any?> { throw CancellationException("wrapped").apply { initCause(cause) } }.catch(action).toList()
        assertEquals(listOf(cause, cause), seen)
        // a handler that suspends is awaited before the flow completes
        val suspending: suspend (OTransform?, Throwable?) -> Unit = { _, c -> yield(); seen += c }
        @Suppress("UNCHECKED_CAST")
        val awaited = CatchLambda(listOf(suspending), null, 0) as suspend FlowCollector<Any?>.(Throwable) -> Unit
        // The cause is thrown directly here. Its one entry is added after yield(), and the list
        // already holds it when toList returns.
        flow<Any?> { throw cause }.catch(awaited).toList()
        assertEquals(listOf(cause, cause, cause), seen)
    }
}

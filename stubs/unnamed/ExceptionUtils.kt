// Stand-in: the HTTP client's cancellation unwrapping helper.
package unnamed

import java.util.concurrent.CancellationException

object ExceptionUtils {
    /** The first cause under a chain of cancellations; the throwable itself if the chain loops or ends. */
    @JvmStatic
    fun unwrap(throwable: Throwable?): Throwable? {
        var exception = throwable
        while (exception is CancellationException) {
            if (exception == exception.cause) return throwable
            exception = exception.cause
        }
        return exception ?: throwable
    }
}

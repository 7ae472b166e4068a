/*
 * Unwraps a caught throwable and runs a list of handlers on it together with a collector, as a
 * suspendable three-argument function. Each call to invoke builds a fresh instance, so the fields
 * hold the state of one run only. invokeSuspend is a two-state machine. Label 0 calls the handlers
 * and, unless they suspend, yields the unwrapped cause. Label 1 resumes after they suspended and
 * yields the same saved cause.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

public class CatchLambda(
  @JvmField public val handlers: List<*>,
  continuation: Continuation?,
  @JvmField public val variant: Int,
) : SuspendLambda(3, continuation), Function3<Any?, Any?, Any?, Any?> {

  @JvmField
  public var unwrappedCause: Throwable? = null

  @JvmField
  public var label: Int = 0

  @JvmField
  public var collector: OTransform? = null

  @JvmField
  public var cause: Throwable? = null

  public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val scope = p1 as OTransform?
    val throwable = p2 as Throwable?
    val completion = p3 as Continuation?
    val af = CatchLambda(handlers, completion, if (variant == 0) 0 else 1)
    af.collector = scope
    af.cause = throwable
    return af.invokeSuspend(Unit)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val e = collector
    val throwable = cause
    return when (label) {
      0 -> {
        RawResult.throwOnFailure(result)
        val unwrapped = ExceptionUtils.unwrap(throwable)
        // The inputs are cleared before the handler call, so the instance keeps only the unwrapped
        // cause that label 1 needs on resume.
        collector = null
        cause = null
        unwrappedCause = unwrapped
        label = 1
        val handled = CatchHandlers.runHandlers(handlers, unwrapped, e, this)
        if (handled === COROUTINE_SUSPENDED) {
          return handled
        }
        unwrapped
      }
      1 -> {
        val saved = unwrappedCause
        RawResult.throwOnFailure(result)
        saved
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
  }
}

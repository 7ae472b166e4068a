/*
 * Runs a decay animation seeded with passedValue on a scrollable state and returns the number left
 * in the shared FloatRef k. A magnitude of 1 or less returns at once. Otherwise k starts at
 * passedValue and is handed to the DecayFrameHandler, which drives each frame. The label and the
 * two saved refs let invokeSuspend resume after the animation suspends. On cancellation the
 * animation's current velocity becomes the result.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.abs

public class ScaledValueLambda(
  @JvmField public val passedValue: Float,
  @JvmField public val value: DefaultFlingBehavior,
  @JvmField public val state: ScrollableState,
  continuation: Continuation?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

  @JvmField
  public var reachedNearEnd: FloatRef? = null

  @JvmField
  public var destination: AnimationState? = null

  @JvmField
  public var label: Int = 0

  override fun create(scope: Any?, continuation: Continuation?): Continuation = ScaledValueLambda(
    passedValue,
    value,
    state,
    continuation,
  )

  override fun invoke(coroutineScope: Any?, continuation: Any?): Any? {
    val lambda = this.create(coroutineScope, continuation as Continuation?) as ScaledValueLambda
    return lambda.invokeSuspend(Unit)
  }

  override fun invokeSuspend(o: Any?): Any? {
    val k: FloatRef
    val l: AnimationState
    when (label) {
      0 -> {
        RawResult.throwOnFailure(o)
        val n: Float = passedValue
        // E.g. 0.8 or -1.0 returns unchanged with no animation, while 1.5 or -2.0 starts one.
        if (!(abs(n) > 1.0f)) {
          return n
        }
        k = FloatRef()
        k.element = n
        val d = FloatRef()
        l = AnimationStateKt.createState(n)

        try {
          val source = value
          val decay = source.flingDecay
          val handler = DecayFrameHandler(d, state, k, source, 1)
          // The refs are saved before the suspending call because the local variables are lost if
          // it suspends.
          this.reachedNearEnd = k
          this.destination = l
          this.label = 1
          val startValue = l.value.value
          val velocityVector = l.velocity
          val converter = VectorConverters.floatConverter
          val result = AnimationRunner.animate(
            l,
            DecayAnimationPlan(decay, converter, startValue, velocityVector),
            Long.MIN_VALUE,
            handler,
            this,
          )
          if (result === COROUTINE_SUSPENDED) {
            return result
          }
          return k.element
        } catch (_: CancellationException) {
        }
      }
      1 -> {
        // On resume the saved refs are read back; the !! relies on them having been set before
        // label became 1.
        l = destination!!
        k = reachedNearEnd!!
        try {
          RawResult.throwOnFailure(o)
          return k.element
        } catch (_: CancellationException) {
        }
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    // cancelled: keep the animation's remaining velocity
    k.element = (l.typeConverter.convertFromVector.invoke(l.velocity) as Number).toFloat()
    return k.element
  }
}

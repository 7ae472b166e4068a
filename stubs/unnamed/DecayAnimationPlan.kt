// Stand-in: Compose animation's decay animation and its exponential float decay.
package unnamed

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.min

/** A decay from a start value and velocity, read by play time; it ends when the velocity falls to 0.1/s. */
class DecayAnimationPlan(
    private val decay: ExponentialDecay,
    private val converter: TwoWayConverter,
    initialValue: Any?,
    initialVelocityVector: AnimVector,
) {
    private val start = (converter.convertToVector(initialValue) as AnimVector).value
    private val velocity = initialVelocityVector.value

    @JvmField
    val durationNanos: Long = decay.durationNanos(velocity)

    fun valueAt(playNanos: Long): Any? = converter.convertFromVector(AnimVector(decay.valueAt(min(playNanos, durationNanos), start, velocity)))

    fun velocityAt(playNanos: Long) = AnimVector(decay.velocityAt(min(playNanos, durationNanos), velocity))
}

/** Velocity falls as exp(friction * t): friction -4.2 per second times the multiplier. */
class ExponentialDecay(frictionMultiplier: Float = 1f, private val absVelocityThreshold: Float = 0.1f) {
    private val friction = -4.2f * frictionMultiplier

    fun valueAt(playNanos: Long, start: Float, velocity: Float): Float =
        start + velocity / friction * (exp(friction * playNanos / 1e9f) - 1f)

    fun velocityAt(playNanos: Long, velocity: Float): Float = velocity * exp(friction * playNanos / 1e9f)

    fun durationNanos(velocity: Float): Long =
        if (abs(velocity) <= absVelocityThreshold) 0L else (ln(absVelocityThreshold / abs(velocity)) / friction * 1e9f).toLong()
}

package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.sqrt
import androidx.compose.runtime.MutableState

// Stand-in: the pieces of Compose's animateValueAsState: the Animatable, the
// target channel, and the SideEffect and LaunchedEffect blocks that join them.

/** One value animated by a critically damped spring on the effect's frame clock; [animatedFloat] is its state. */
class Animatable(initial: Any?, private val converter: TwoWayConverter, private val threshold: Float?) {
    @JvmField val animatedFloat: MutableState<Any?> = StateHolders.createState(initial)
    var targetValue: Any? = initial
    private var velocity = 0f
    private var running: Job? = null

    /** Animates to [target] with [spec]'s stiffness; a newer call cancels this one. */
    suspend fun animateTo(target: Any?, spec: Any?) {
        val me = coroutineContext[Job]
        running?.takeIf { it !== me }?.cancel()
        running = me
        targetValue = target
        val w = sqrt((spec as? SpringSpec)?.value ?: SpringSpec.STIFFNESS_MEDIUM)
        val eps = threshold ?: 0.01f
        val to = toFloat(target)
        var x = toFloat(animatedFloat.value) - to
        var last = withFrameNanos { it }
        while (abs(x) >= eps || abs(velocity) >= eps) {
            val now = withFrameNanos { it }
            val t = (now - last) / 1e9f
            last = now
            val e = exp(-w * t)
            val c = velocity + w * x
            x = (x + c * t) * e
            velocity = (velocity - w * c * t) * e
            animatedFloat.value = converter.convertFromVector(AnimVector(to + x))
        }
        velocity = 0f
        animatedFloat.value = target
    }

    private fun toFloat(value: Any?) = (converter.convertToVector(value) as AnimVector).value
}

/** The channel of targets: the latest one only. */
class EffectChannel(capacity: Int) : Channel<Any?> by Channel(capacity)

/** The SideEffect that hands the latest target to the channel after each pass. */
class EffectBlock(private val channel: EffectChannel, @JvmField val kind: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        channel.trySend(target)
        return Unit
    }
}

/**
 * The LaunchedEffect that animates to each target the channel brings, then tells the finished
 * listener; `completion` is the lowered constructor's continuation, not needed here.
 */
class EffectCoroutine(
    private val channel: EffectChannel,
    private val animation: Animatable,
    private val spec: MutableState<Any?>,
    private val listener: MutableState<Any?>,
    completion: Any?
) : SuspendBlock(0, null) {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? {
        val scope = p1 as CoroutineScope
        for (target in channel) {
            val newTarget = channel.tryReceive().getOrNull() ?: target
            scope.launch {
                if (newTarget != animation.targetValue) {
                    animation.animateTo(newTarget, spec.value)
                    (listener.value as Function1<Any?, Any?>?)?.invoke(animation.animatedFloat.value)
                }
            }
        }
        return Unit
    }
}

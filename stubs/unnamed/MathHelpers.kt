package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos

// Stand-in: kotlin.ranges' coerceIn and Compose's rememberInfiniteTransition/animateFloat under the
// names the lowered code uses: the animated float runs from 0 to 1 over the tween's duration, again
// and again, on the composition's frame clock.

/** One animation of an infinite transition; [valueState] holds its current value. */
class TransitionValue(@JvmField val valueState: MutableState<Any?>)

object MathHelpers {
    @JvmStatic fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** The transition is its label: each of its animations keeps its own clock. */
    @JvmStatic fun rememberInfiniteTransition(label: String, composer: ComposerImpl): Any = label

    @JvmStatic fun animateFloat(transition: Any, animation: Any, label: String, composer: ComposerImpl): TransitionValue {
        var value = composer.rememberedValue()
        if (value === ComposerCompanion.empty) {
            value = TransitionValue(StateHolders.createState(0f))
            composer.updateRememberedValue(value)
        }
        val state = (value as TransitionValue).valueState
        val duration = animation as Int
        val run: suspend (Any?) -> Unit = {
            val start = withFrameNanos { it }
            while (true) withFrameNanos { state.value = (it - start) / 1_000_000 % duration / duration.toFloat() }
        }
        SideEffects.launchedEffect(composer, run, animation)
        return value
    }
}

package unnamed

import androidx.compose.runtime.mutableIntStateOf

// Stand-in: Compose's MutableIntState (mutableIntStateOf(0)) under the name the lowered code uses, on
// the runtime's real snapshot int state, so a read in composition recomposes when it moves.
@Suppress("ClassName")
class suspendLambda {
    private val state = mutableIntStateOf(0)

    fun current(): Int = state.intValue

    fun next() {
        state.intValue += 1
    }

    fun reset() {
        state.intValue = 0
    }
}

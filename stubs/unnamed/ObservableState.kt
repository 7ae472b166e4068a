// Stand-in: an animation's observable value, kept in real snapshot state.
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ObservableState(value: Any?) {
    var value: Any? by mutableStateOf(value)
}

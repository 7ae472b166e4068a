package unnamed;

import androidx.compose.runtime.MutableState;

/** Stand-in: an animation's observable value, Compose's MutableState under another name (MutableStateBox is one). */
public interface ObservableState extends MutableState {
}

package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in: Compose's MutableState under the name the lowered code uses. Reads and writes go to the
 * runtime's real snapshot state, so snapshotFlow and the composer see them.
 */
public final class MutableStateBox implements ObservableState, StateBox, AnimatedFloat {
    public final MutableState state;

    public MutableStateBox(MutableState state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public Object component1() {
        return state.getValue();
    }

    @Override
    public Function1 component2() {
        return state.component2();
    }
}

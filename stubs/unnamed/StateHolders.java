package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Stand-in: Compose's mutableStateOf and rememberUpdatedState under the names the lowered code uses. */
public final class StateHolders {
    private StateHolders() {
    }

    public static MutableState<Object> stateOf(Object value) {
        return createState(value);
    }

    public static MutableState<Object> createState(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** The state remembered at this place, set to value on every pass. */
    public static MutableState rememberState(Object value, ComposerImpl c) {
        Object state = c.rememberedValue();
        if (state == ComposerCompanion.empty) {
            state = createState(value);
            c.updateRememberedValue(state);
        }
        ((MutableState) state).setValue(value);
        return (MutableState) state;
    }
}

package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

/** Stand-in: Compose's mutableStateOf and rememberUpdatedState under the names the lowered code uses. */
public final class StateHolders {
    private StateHolders() {
    }

    public static ObservableState stateOf(Object value) {
        return createState(value);
    }

    public static MutableStateBox createState(Object value) {
        return new MutableStateBox(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    /** The state remembered at this place, set to value on every pass. */
    public static MutableStateBox rememberState(Object value, ComposerImpl c) {
        Object state = c.rememberedValue();
        if (state == ComposerCompanion.empty) {
            state = createState(value);
            c.updateRememberedValue(state);
        }
        ((MutableStateBox) state).setValue(value);
        return (MutableStateBox) state;
    }
}

package unnamed;

import androidx.compose.runtime.MutableState;

/** Stand-in: Compose's spring() and state factories under the names the lowered code uses. */
public final class StateFactory {
    /** spring(visibilityThreshold); bit 4 of defaults leaves the threshold out, bits 1 and 2 keep the default stiffness. */
    public static SpringSpec create(int defaults, Object visibilityThreshold) {
        return new SpringSpec((defaults & 4) != 0 ? null : visibilityThreshold, SpringSpec.STIFFNESS_MEDIUM);
    }

    public static MutableState createBox(Object value) {
        return StateHolders.createState(value);
    }

    public static MutableState rememberUpdatedState(Object value, ComposerImpl c) {
        return StateHolders.rememberState(value, c);
    }
}

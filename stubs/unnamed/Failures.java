package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Stand-in: the Kotlin runtime's throw helpers under the name the lowered code uses. */
public final class Failures {
    private Failures() {
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}

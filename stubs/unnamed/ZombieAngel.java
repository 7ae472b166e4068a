package unnamed;

import kotlin.ResultKt;

/** Stand-in: the Kotlin runtime's raw Result helpers under the name the lowered code uses. */
public final class ZombieAngel {
    private ZombieAngel() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The raw form of a failed Result, as invokeSuspend receives it. */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}

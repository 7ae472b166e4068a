package unnamed;

import kotlin.ResultKt;

/** Stand-in: the Kotlin runtime's raw Result helpers, which Kotlin source can't call itself. */
public final class RawResult {
    private RawResult() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The raw form of a failed Result, as invokeSuspend receives it. */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}

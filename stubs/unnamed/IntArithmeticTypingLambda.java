package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Stand-in: the Kotlin coroutine intrinsics' suspension marker under the name the lowered code uses. */
public final class IntArithmeticTypingLambda {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private IntArithmeticTypingLambda() {
    }
}

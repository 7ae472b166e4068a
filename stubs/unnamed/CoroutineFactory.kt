package unnamed

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

// Stand-in: kotlin.coroutines' createCoroutineUnintercepted(receiver, completion) under the name the lowered code uses.
object CoroutineFactory {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun create(receiver: Any?, completion: kotlin.coroutines.Continuation<Any?>, block: BiCallback): kotlin.coroutines.Continuation<Unit> =
        (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion)
}

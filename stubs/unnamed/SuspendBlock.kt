package unnamed

// Stand-in: a lowered suspend lambda; `variant` picks its body and `captured` is what it closed over.
open class SuspendBlock(@JvmField val variant: Int, @JvmField val captured: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? = throw UnsupportedOperationException("SuspendBlock variant $variant")
}

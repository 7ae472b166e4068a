// Stand-in: the libraries' merged suspend lambda; variant 4 runs a response body through its decoders in order.
package unnamed

import kotlin.coroutines.coroutineContext

open class SuspendBlock(@JvmField val variant: Int, @JvmField val captured: Any?) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(arg: Any?): Any? = when (variant) {
        4 -> (captured as List<ContentDecoder>).fold(arg as ByteReadChannel) { body, decoder -> decoder.decode(body, coroutineContext) }
        else -> throw IllegalStateException("No block for variant $variant")
    }
}

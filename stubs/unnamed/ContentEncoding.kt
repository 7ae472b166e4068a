// Stand-in: the HTTP client library's content-encoding plugin, its decoders and helpers under the names the app uses.
package unnamed

import java.io.InputStream
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KType
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

/** The content-encoding plugin's config: the decoders by name. */
class ContentEncodingConfig {
    @JvmField var enabled = true
    @JvmField val decoders = LinkedHashMap<String, ContentDecoder>()
    fun register(decoder: ContentDecoder) { decoders[decoder.name.lowercase()] = decoder }

    companion object {
        /** Asks for the registered encodings, then decodes each response through ContentDecodingCoroutine. */
        @JvmField val plugin = ClientPlugin(::ContentEncodingConfig) { config, client ->
            client.requestPipeline.intercept(PipelinePhase.Before) {
                if (config.enabled && "Accept-Encoding" !in context.headers) {
                    context.headers.append("Accept-Encoding", config.decoders.keys.joinToString(", "))
                }
            }
            client.receivePipeline.intercept(PipelinePhase.Receive, replaceSubjectInterceptor { _, response ->
                ContentDecodingCoroutine(config, config.decoders).invoke(response) as HttpResponse?
            })
        }
    }
}

enum class ContentDecoder {
    GZIP, DEFLATE, IDENTITY;

    fun decode(source: ByteReadChannel, context: CoroutineContext): ByteReadChannel =
        if (this == IDENTITY) source else with(InflaterUtils) { source.inflateAsync(this@ContentDecoder == GZIP, context) }
}

class UnsupportedContentEncodingException(encoding: String) : IllegalStateException("Content-Encoding: $encoding unsupported.")

/** Copies a response's headers less those that described the encoded body (every listed encoding is undone). */
@Suppress("UNUSED_PARAMETER")
class HeadersTransform(private val response: HttpResponse, variant: Int, encodings: List<String>) : (HeaderListBuilder) -> Unit {
    override fun invoke(builder: HeaderListBuilder) {
        for ((name, values) in response.headers.entries()) {
            if (name.equals("Content-Encoding", true) || name.equals("Content-Length", true)) continue
            values.forEach { builder.append(name, it) }
        }
    }
}

object ResourceMapper {
    @JvmStatic fun contentLength(response: HttpResponse): Long? = response.headers["Content-Length"]?.toLongOrNull()
    @JvmStatic fun activate(target: Runnable) = target.run()
    @JvmStatic fun resolveType(type: TypedBody): KType = type.kotlinType ?: TypeRef(type.type, emptyList<Any>(), 0)
}

object SerializerLookup {
    @JvmStatic fun find(module: SerializersModule, type: KType): KSerializer<Any?> = module.serializer(type)
}

/** Blocking reads from a byte channel; flags is the lowered call's default-argument mask. */
class ChannelInputStream(@Suppress("UNUSED_PARAMETER") flags: Int, private val channel: ByteReadChannel) : InputStream() {
    override fun read(): Int {
        val one = ByteArray(1)
        return if (read(one, 0, 1) < 0) -1 else one[0].toInt() and 0xff
    }
    override fun read(b: ByteArray, off: Int, len: Int): Int = if (len == 0) 0 else runBlocking { channel.read(b, off, len) }
}

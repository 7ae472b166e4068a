/*
 * Runs one of three suspend actions, picked by the mode given at construction; the three untyped
 * fields are cast to different types in each branch. Mode 0 turns an HTTP response into one whose
 * body is passed through content decoders. Mode 1 runs a runnable only when UI state allows it.
 * Any other mode streams the body as a sequence of JSON values.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence

@Suppress("UNCHECKED_CAST")
class ContentDecodingCoroutine(
    private val input: Any?,
    private val source: Any?,
    private val context: Any?,
    private val mode: Int
) : suspend (Any?) -> Any? {

    /**
     * Fixes mode 0, with the config stored as source and the decoder map as context; input stays
     * null because the decoding branch never reads it.
     */
    constructor(config: ContentEncodingConfig, decoders: Map<String, ContentDecoder>) : this(null, config, decoders, 0)

    override suspend fun invoke(argument: Any?): Any? {
        when (this.mode) {
            0 -> {
                // Decodes the response body according to its Content-Encoding header
                val resourceResponse = argument as HttpResponse
                val config = this.source as ContentEncodingConfig
                // A disabled config yields null, not the response it was given.
                if (!config.enabled) return null
                val requestMethod = resourceResponse.call.request.method
                val contentLength = ResourceMapper.contentLength(resourceResponse)
                // An empty body, or a HEAD response with no known length, has nothing to decode,
                // so null is returned.
                if (contentLength == 0L || (contentLength == null && requestMethod == HttpMethod.HEAD)) {
                    return null
                }

                val actualContentEncoders = this.context as Map<String, ContentDecoder>
                // With no Content-Encoding header the response is passed through unchanged.
                if (resourceResponse.headers.get("Content-Encoding") == null) return resourceResponse
                val contentEncoding = resourceResponse.headers.get("Content-Encoding")
                    ?: error("Content-Encoding unavailable")

                // For example, "gzip, BR" becomes ["gzip", "br"].
                val encodingHeaders = contentEncoding.split(",").map { it.trim().lowercase() }

                // Encodings are undone in the reverse order of their application
                val requiredDecoders = encodingHeaders.asReversed().map {
                    // Any encoding missing from the map throws before headers are rebuilt or
                    // attributes written, so a failed lookup leaves the call unchanged.
                    actualContentEncoders[it] ?: throw UnsupportedContentEncodingException(it)
                }

                val headersBuilder = HeaderListBuilder(4)
                HeadersTransform(resourceResponse, 1, encodingHeaders).invoke(headersBuilder)
                val headers = headersBuilder.build()

                // The list is stored in header order, not in the reversed decoding order.
                resourceResponse.call.attributes.put(EncodingKeys.appliedEncodings, encodingHeaders)
                val decodedResponse = FloatUtils.wrap(
                    resourceResponse.call,
                    headers,
                    SuspendBlock(4, requiredDecoders)
                )
                return decodedResponse.response
            }

            1 -> {
                // Activates the target unless the state is busy or the flag is set
                val state = (this.input as MutableState<UiState>).value
                // Both the busy state and the flag are read at call time, so each call sees their
                // current values.
                if (!state.isBusy && !(this.source as MutableState<Boolean>).value) {
                    ResourceMapper.activate(this.context as Runnable)
                }
                return Unit
            }

            else -> {
                // Streams the body as a sequence of JSON values of the requested type
                val channel = this.input as ByteReadChannel
                val stream = ChannelInputStream(0, channel)
                val type = ResourceMapper.resolveType(this.source as TypedBody)
                val json = this.context as Json
                val serializer = SerializerLookup.find(json.serializersModule, type)
                return json.decodeToSequence(stream, serializer as DeserializationStrategy<Any?>)
            }
        }
    }
}

// Stand-in: library helpers under a renamed name: the video card's image painters, and wrap, which gives a call a
// new response with other headers and a body made by a block.
package unnamed

object FloatUtils {
    /** Shown while the card's image loads. */
    @JvmField
    val placeholder = Painter(null, 0, Color.argb(0xFF2A2A2A.toInt()))

    /** Shown when the card has no image url. */
    @JvmField
    val fallback = Painter(null, 0, Color.argb(0xFF2A2A2A.toInt()))

    @JvmStatic
    suspend fun wrap(call: ClientCall, headers: Headers, block: suspend (Any?) -> Any?): ClientCall {
        val wrapped = ClientCall(call.request)
        HttpResponse(call.response.status, headers, wrapped, block(call.response.body) as ByteReadChannel)
        return wrapped
    }
}

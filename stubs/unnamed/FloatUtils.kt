// Stand-in: library helpers under a renamed name; wrap gives a call a new response with other headers and a body made by a block.
package unnamed

object FloatUtils {
    @JvmStatic
    suspend fun wrap(call: ClientCall, headers: Headers, block: suspend (Any?) -> Any?): ClientCall {
        val wrapped = ClientCall(call.request)
        HttpResponse(call.response.status, headers, wrapped, block(call.response.body) as gu)
        return wrapped
    }
}

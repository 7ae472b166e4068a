package unnamed

import java.net.HttpURLConnection
import kotlinx.serialization.json.JsonBuilder

/** Kind 1 configures the client's Json; kind 2 registers the response decoders. */
class JsonConfigLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        if (kind == 1) {
            // The server sends more fields than the app reads.
            (target as JsonBuilder).ignoreUnknownKeys = true
        } else {
            (target as ContentEncodingConfig).apply {
                register(ContentDecoder.GZIP)
                register(ContentDecoder.DEFLATE)
                register(ContentDecoder.IDENTITY)
            }
        }
    }
}

/** Kind 10 releases the engine when the client's job ends; kind 13 scopes the session plugin to the client's base URL. */
class ClientLambda(private val kind: Int, private val captured: Any?) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            10 -> (captured as ClientEngine).close()
            13 -> (arg as AuthConfig).baseUrl = (captured as HttpClient).baseUrl
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/** Kind 0 is the engine block (nothing beyond the two hooks), 1 the connection setup, 2 the per-request setup. */
class EngineConfigLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (kind) {
            1 -> (target as HttpURLConnection).instanceFollowRedirects = true
            2 -> (target as HttpURLConnection).useCaches = false
        }
    }
}

class TimeoutConfigLambda(private val seconds: Long) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        (target as TimeoutConfig).apply {
            connectTimeoutMillis = seconds * 1000
            socketTimeoutMillis = seconds * 1000
        }
    }
}

// Stand-in: the HTTP client library's core (client, config, plugins, request, call, response, pipelines, engine over HttpURLConnection) under the names the app uses.
package unnamed

import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.TreeMap
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

data class HttpMethod(val value: String) {
    companion object {
        @JvmField val GET = HttpMethod("GET")
        @JvmField val POST = HttpMethod("POST")
        @JvmField val HEAD = HttpMethod("HEAD")
    }
}

data class HttpStatus(val value: Int) {
    companion object {
        @JvmField val OK = HttpStatus(200)
        @JvmField val UNAUTHORIZED = HttpStatus(401)
    }
}

/** Header names compare without case. */
class Headers(values: Map<String, List<String>>) {
    private val map = TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER).apply { putAll(values) }
    operator fun get(name: String): String? = map[name]?.firstOrNull()
    fun entries(): Set<Map.Entry<String, List<String>>> = map.entries
}

class HeaderListBuilder(@Suppress("UNUSED_PARAMETER") sizeHint: Int) {
    private val map = TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)
    fun append(name: String, value: String) { map.getOrPut(name) { ArrayList() }.add(value) }
    fun appendAll(headers: Headers) { for ((name, values) in headers.entries()) values.forEach { append(name, it) } }
    operator fun contains(name: String) = map.containsKey(name)
    fun build() = Headers(map)
}

class AttributeKey<T : Any>(val name: String)

class Attributes {
    private val map = HashMap<AttributeKey<*>, Any>()
    fun attributeMap(): MutableMap<AttributeKey<*>, Any> = map
    fun <T : Any> put(key: AttributeKey<T>, value: T) { map[key] = value }
    /**
     * Gives null for a key that was never put, unlike the library's Attributes, whose get throws
     * for such a key; only its getOrNull gives null.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(key: AttributeKey<T>): T? = map[key] as T?
}

object ProgressKeys { @JvmField val DOWNLOAD_LISTENER = AttributeKey<ProgressListener>("DownloadProgressListener") }
object EncodingKeys { @JvmField val appliedEncodings = AttributeKey<List<String>>("CompressionListAttribute") }

fun interface ProgressListener { fun onProgress(bytesReceived: Long, contentLength: Long?) }

/** A body that brings its own bytes, and its content type when it has one. */
interface OutgoingBody {
    fun bytes(): ByteArray
    val contentType: String? get() = null
}

class TypedBody(@JvmField val type: KClass<*>, @JvmField val kotlinType: KType?)

class ResponseContainer

/** A Kotlin type; flags as the compiler writes them (1 nullable, 2 mutable collection). */
class TypeRef(classifier: KClassifier, arguments: List<*>, flags: Int) :
    KType by TypeReference(classifier, arguments.map { it as KTypeProjection }, null, flags)

object ClassRefs {
    @JvmStatic fun kotlinClassOf(type: Class<*>): KClass<*> = type.kotlin
    @JvmStatic fun kotlinTypeOf(type: Class<*>) = TypeRef(type.kotlin, emptyList<Any>(), 0)
}

object TypeProjections { @JvmStatic fun invariant(type: KType) = KTypeProjection.invariant(type) }

object UrlUtils {
    @JvmStatic fun takeFrom(url: StringBuilder, from: String): StringBuilder = url.apply { setLength(0); append(from) }
}

object HeaderValueQuoting {
    @JvmStatic fun needsQuoting(value: String) = value.isEmpty() || value.any { it in "\"\\ ,;=:()<>@[]?/{}\t\r\n" }
    @JvmStatic fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
}

object SizeEstimationNamedThreshold { @JvmField val empty = Headers(emptyMap()) }

data class FormPart(val key: String, val value: String, val headers: Headers)
class FormPartData(@JvmField val value: String, @JvmField val headers: Headers)

/** A multipart/form-data body: each part's headers, a blank line, then its value. */
class MultiPartFormBody(private val parts: List<FormPartData>) : OutgoingBody {
    private val boundary = "form-" + UUID.randomUUID()
    override val contentType get() = "multipart/form-data; boundary=$boundary"
    override fun bytes(): ByteArray = buildString {
        for (part in parts) {
            append("--").append(boundary).append("\r\n")
            for ((name, values) in part.headers.entries()) values.forEach { append(name).append(": ").append(it).append("\r\n") }
            append("\r\n").append(part.value).append("\r\n")
        }
        append("--").append(boundary).append("--\r\n")
    }.toByteArray()
}

class RequestBuilder {
    @JvmField val url = StringBuilder()
    @JvmField var method = HttpMethod.GET
    @JvmField val headers = HeaderListBuilder(8)
    @JvmField val attributes = Attributes()
    @JvmField var body: Any? = null
    @JvmField var bodyType: TypedBody? = null
    fun setMethod(method: HttpMethod) { this.method = method }
    fun setBodyType(type: TypedBody?) { bodyType = type }
}

/** A request as sent: the builder's state at that time. */
class CallRequest(builder: RequestBuilder) {
    @JvmField val method = builder.method
    @JvmField val url = builder.url.toString()
    @JvmField val headers = builder.headers.build()
    @JvmField val attributes = builder.attributes
}

typealias BuiltRequest = CallRequest

class ClientCall(@JvmField val request: CallRequest) {
    @JvmField val attributes = request.attributes
    lateinit var response: HttpResponse

    /** Reads the whole body as a String (UTF-8) or as bytes. */
    suspend fun readBody(type: TypedBody): Any {
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(8192)
        while (true) {
            val n = response.body.read(buffer)
            if (n < 0) break
            out.write(buffer, 0, n)
        }
        return when (type.type) {
            ByteArray::class -> out.toByteArray()
            // Decodes the text as UTF-8 whatever charset the Content-Type header names, unlike the
            // library, which uses that charset and falls back to UTF-8 only when none is given.
            String::class -> out.toString("UTF-8")
            else -> throw IllegalArgumentException("Cannot read a body as ${type.type}")
        }
    }
}

class HttpResponse(@JvmField val status: HttpStatus, @JvmField val headers: Headers, @JvmField val call: ClientCall, @JvmField val body: ByteReadChannel) {
    init { call.response = this }
}

enum class PipelinePhase { Before, Receive, After }

class Pipeline<S : Any, C : Any> {
    private val steps = ArrayList<Pair<PipelinePhase, suspend PipelineScope<S, C>.(S) -> Unit>>()
    fun intercept(phase: PipelinePhase, block: suspend PipelineScope<S, C>.(S) -> Unit) {
        steps.add(phase to block)
        steps.sortBy { it.first } // stable: install order within a phase
    }
    suspend fun execute(context: C, subject: S): S = PipelineScope(context, subject, steps.map { it.second }).proceed()
}

/** Runs the remaining steps; a step that does not call proceed is followed by the next one. */
class PipelineScope<S : Any, C : Any>(@JvmField val context: C, subject: S, private val steps: List<suspend PipelineScope<S, C>.(S) -> Unit>) {
    var subject: S = subject
        private set
    private var index = 0
    suspend fun proceed(): S {
        while (index < steps.size) steps[index++](this, subject)
        return subject
    }
    suspend fun proceedWith(subject: S): S { this.subject = subject; return proceed() }
}

class ClientPlugin<C>(val createConfig: () -> C, val install: (C, HttpRequestClient) -> Unit)

class ClientConfig {
    @JvmField val plugins = ArrayList<(HttpRequestClient) -> Unit>()
    @JvmField var engineConfigBlock: (EngineConfig) -> Unit = EngineConfigLambda(0)
    fun <C> install(plugin: ClientPlugin<C>, configure: (C) -> Unit) {
        plugins.add { client -> plugin.install(plugin.createConfig().also(configure), client) }
    }
}

class EngineConfig {
    @JvmField var connectionSetup: ((HttpURLConnection) -> Unit)? = null
    @JvmField var requestConfig: ((HttpURLConnection) -> Unit)? = null
}

class ClientEngine(private val config: EngineConfig) {
    @Volatile private var closed = false
    fun close() { closed = true }

    suspend fun execute(builder: RequestBuilder): HttpResponse = withContext(Dispatchers.IO) {
        check(!closed) { "The client's engine is closed" }
        val conn = URL(builder.url.toString()).openConnection() as HttpURLConnection
        config.connectionSetup?.invoke(conn)
        builder.attributes[TimeoutConfig.KEY]?.let {
            conn.connectTimeout = it.connectTimeoutMillis.toInt()
            conn.readTimeout = it.socketTimeoutMillis.toInt()
        }
        conn.requestMethod = builder.method.value
        for ((name, values) in builder.headers.build().entries()) conn.setRequestProperty(name, values.joinToString(", "))
        config.requestConfig?.invoke(conn)
        val out = when (val body = builder.body) {
            is OutgoingBody -> body.bytes()
            is Map<*, *> -> if (body.isEmpty()) null else body.toJsonObject().toString().toByteArray()
            else -> null
        }
        if (out != null) {
            conn.doOutput = true
            if (builder.body is Map<*, *>) conn.setRequestProperty("Content-Type", "application/json")
            (builder.body as? OutgoingBody)?.contentType?.let { conn.setRequestProperty("Content-Type", it) }
            conn.outputStream.use { it.write(out) }
        }
        val code = conn.responseCode
        @Suppress("UNCHECKED_CAST")
        val headers = Headers(conn.headerFields.filterKeys { it != null } as Map<String, List<String>>)
        val total = headers["Content-Length"]?.toLongOrNull()
        val listener = builder.attributes[ProgressKeys.DOWNLOAD_LISTENER]
        // The whole body is read into memory before the response is built, so the channel it gets
        // is already complete; the library instead streams the body to the caller as it arrives.
        val bytes = ByteArrayOutputStream()
        (if (code >= 400) conn.errorStream else conn.inputStream)?.use {
            val buffer = ByteArray(8192)
            while (true) {
                val n = it.read(buffer)
                if (n < 0) break
                bytes.write(buffer, 0, n)
                listener?.onProgress(bytes.size().toLong(), total)
            }
        }
        HttpResponse(HttpStatus(code), headers, ClientCall(CallRequest(builder)), ByteChannel(bytes.toByteArray()))
    }
}

/** Request steps run on the builder, then the engine, then the response steps on the call's response. */
class HttpRequestClient(@JvmField val engine: ClientEngine, config: ClientConfig) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob()
    @JvmField val requestPipeline = Pipeline<Any, RequestBuilder>()
    @JvmField val receivePipeline = Pipeline<Any, Any>()

    init { for (install in config.plugins) install(this) }

    suspend fun execute(builder: RequestBuilder): HttpResponse {
        // The subject the request steps end with is dropped, and the engine sends builder.body as
        // it stands. So a step that swaps the body through proceedWith changes nothing that is
        // sent. This is unlike the library, where the request pipeline's result becomes the body
        // sent.
        requestPipeline.execute(builder, builder.body ?: Unit)
        val response = engine.execute(builder)
        return receivePipeline.execute(response.call, response) as HttpResponse
    }
}

class RequestStatement(private val builder: RequestBuilder, private val client: HttpRequestClient) {
    suspend fun execute(): HttpResponse = client.execute(builder)
}

class TimeoutConfig {
    @JvmField var connectTimeoutMillis = 0L
    @JvmField var socketTimeoutMillis = 0L

    companion object {
        @JvmField val KEY = AttributeKey<TimeoutConfig>("TimeoutConfig")
        @JvmField val plugin = ClientPlugin(::TimeoutConfig) { config, client ->
            client.requestPipeline.intercept(PipelinePhase.Before) { context.attributes.put(KEY, config) }
        }
    }
}

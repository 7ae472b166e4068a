/*
 * Wraps one HTTP request client rooted at a base URL and shared by every call. The init block
 * installs auth, an optional timeout and content encoding, builds the engine, and ties the
 * engine's release to the client's job. buildUrl turns a request into a URL with a query string,
 * and downloadTo fetches the base URL into a file. The companion helpers fill a RequestBuilder's
 * body and headers.
 */
package unnamed

import java.io.FileOutputStream
import java.io.IOException
import java.net.URLEncoder
import java.nio.file.Files
import java.nio.file.Path
import java.util.Arrays
import java.util.Collections
import kotlinx.serialization.json.Json
import kotlinx.coroutines.Job
import kotlin.reflect.KTypeProjection

public class HttpClient @JvmOverloads constructor(
    baseUrl: String?, timeoutSeconds: Long = 7L,
) {
    @JvmField
    public val baseUrl: String = baseUrl ?: ""

    @JvmField
    public val json: Json = Json(builderAction = JsonConfigLambda(1))

    @JvmField
    public val client: HttpRequestClient

    init {
        val config = ClientConfig()
        config.install(AuthManager.plugin, ClientLambda(13, this))
        // A timeout of zero or less skips the timeout plugin altogether.
        if (timeoutSeconds > 0L) {
            config.install(TimeoutConfig.plugin, TimeoutConfigLambda(timeoutSeconds))
        }
        config.install(ContentEncodingConfig.plugin, JsonConfigLambda(2))
        // The config's engine block is run against a fresh EngineConfig, after its connection and
        // request hooks are set, before the engine is created from it.
        val engineBlock = config.engineConfigBlock as EngineConfigLambda
        val engineConfig = EngineConfig()
        engineConfig.connectionSetup = EngineConfigLambda(1)
        engineConfig.requestConfig = EngineConfigLambda(2)
        engineBlock.invoke(engineConfig)
        val engine = ClientEngine(engineConfig)
        val httpClient = HttpRequestClient(engine, config)
        // release the engine once the client's job completes
        httpClient.coroutineContext[Job]!!.invokeOnCompletion(ClientLambda(10, engine))
        client = httpClient
    }

    /**
     * When a user with an id is signed in, its fields are written into request.params, so this
     * call changes the request itself. Values are URL-encoded as UTF-8, with null values encoded
     * as empty.
     */
    public fun buildUrl(request: HttpRequest): String {
        val url = StringBuilder(baseUrl)
        url.append(request.path)
        val user = AuthManager.store.currentUser()
        if (user != null && user.userId != null) {
            request.params["mode"] = "release"
            request.params["userId"] = user.userId.toString()
            request.params["isAdmin"] = user.isAdmin.toString()
        }
        if (request.params.isEmpty()) {
            return url.toString()
        }
        // A base or path that already has a query gets '&'; e.g. "/a?x=1" with k=v gives
        // "/a?x=1&k=v", and "/a" gives "/a?k=v".
        url.append(if (url.lastIndexOf("?") != -1) "&" else "?")
        val pairs = ArrayList<String>(request.params.size)
        for ((key, value) in request.params) {
            pairs.add(key + "=" + URLEncoder.encode(value ?: "", "UTF-8"))
        }
        url.append(pairs.joinToString("&"))
        return url.toString()
    }

    /**
     * The request goes to baseUrl itself. The whole body is read into memory as a byte array
     * before the file is touched, then it replaces any file at path.
     */
    @Throws(IOException::class)
    public suspend fun downloadTo(path: Path, progressListener: ProgressListener?) {
        val builder = RequestBuilder()
        UrlUtils.takeFrom(builder.url, baseUrl)
        val attributes = builder.attributes
        // A null listener removes any earlier listener key, so no download progress is reported.
        if (progressListener == null) {
            attributes.attributeMap().remove(ProgressKeys.DOWNLOAD_LISTENER)
        } else {
            attributes.put(ProgressKeys.DOWNLOAD_LISTENER, progressListener)
        }
        builder.setMethod(HttpMethod.GET)
        val response = RequestStatement(builder, client).execute() as HttpResponse
        val call = response.call
        val byteArrayClass = ByteArray::class.java
        val typeClass = ClassRefs.kotlinClassOf(byteArrayClass)
        var byteArrayType: TypeRef? = null
        // If building the reflective type fails, the body is read with the class alone and a null
        // type.
        try {
            byteArrayType = ClassRefs.kotlinTypeOf(byteArrayClass)
        } catch (e: Throwable) {
        }
        val bytes = call.readBody(TypedBody(typeClass, byteArrayType)) as ByteArray
        val parent = path.parent
        if (parent != null) {
            Files.createDirectories(parent)
        }
        // Deleting first lets createFile succeed when the file exists, since createFile throws on
        // an existing file.
        Files.deleteIfExists(path)
        Files.createFile(path)
        FileOutputStream(path.toFile()).use { stream ->
            stream.write(bytes)
        }
    }

    public companion object {

        /**
         * Ordinal 0 sends an OutgoingBody as is, and any other map as a body typed as a Map with
         * String keys for serialization. Ordinal 1 turns each entry into a multipart form field
         * whose text is the value's toString.
         */
        @JvmStatic
        fun applyBody(builder: RequestBuilder, method: BodyType, body: Map<*, *>): Unit = with(builder) {
            when (method.ordinal) {
                0 -> {
                    if (body is OutgoingBody) {
                        this.body = body
                        setBodyType(null)
                        return
                    }
                    this.body = body
                    val mapClass = ClassRefs.kotlinClassOf(Map::class.java)
                    var mapType: TypeRef? = null
                    try {
                        val projections = arrayOfNulls<KTypeProjection>(2)
                        projections[0] = TypeProjections.invariant(ClassRefs.kotlinTypeOf(String::class.java))
                        projections[1] = TypeProjections.invariant(
                            TypeRef(ClassRefs.kotlinClassOf(Any::class.java), Collections.EMPTY_LIST, 1)
                        )
                        mapType = TypeRef(ClassRefs.kotlinClassOf(Map::class.java), Arrays.asList(*projections), 2)
                    } catch (e: Throwable) {
                    }
                    setBodyType(TypedBody(mapClass, mapType))
                }
                1 -> {
                    val parts = ArrayList<FormPart>()
                    for (entry in body.entries) {
                        // Keys must be strings or the cast throws; a null value becomes the text
                        // "null".
                        val key = entry.key as String
                        val value = entry.value.toString()
                        parts.add(FormPart(key, value, SizeEstimationNamedThreshold.empty))
                    }
                    val partArray = parts.toTypedArray()
                    val partCopies = partArray.copyOf()
                    val formParts = ArrayList<FormPartData>()
                    for (part in partCopies) {
                        var name = part.key
                        val headers = part.headers
                        val headerBuilder = HeaderListBuilder(4)
                        // A name that needs quoting is quoted before it goes into the
                        // Content-Disposition header.
                        if (HeaderValueQuoting.needsQuoting(name)) {
                            name = HeaderValueQuoting.quote(name)
                        }
                        headerBuilder.append("Content-Disposition", "form-data; name=" + name)
                        headerBuilder.appendAll(headers)
                        formParts.add(FormPartData(part.value, headerBuilder.build()))
                    }
                    this.body = MultiPartFormBody(formParts)
                    setBodyType(null)
                    return
                }
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        }

        /**
         * Every request gets the fixed browser-style User-Agent first, then each given header in
         * map order, with a null value sent as an empty string.
         */
        @JvmStatic
        fun addHeaders(builder: RequestBuilder, headers: Map<String, String?>?): Unit = with(builder) {
            val requestHeaders = this.headers
            requestHeaders.append(
                "User-Agent",
                "Mozilla/5.0 (Linux; Android 7.1.2; D2s Build/NHG47K; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/95.0.4638.74 Safari/537.36 Acmeapp/1.2.7"
            )

            if (headers != null) {
                for (entry in headers.entries) {
                    requestHeaders.append(entry.key, entry.value ?: "")
                }
            }
        }
    }
}

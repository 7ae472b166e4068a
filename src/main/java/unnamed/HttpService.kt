/*
 * Wraps four monitor REST endpoints in one shared object, each function doing the same round trip
 * through a shared HttpClient. A function builds an HttpRequest with a path and string params,
 * turns it into a URL, copies that URL into a RequestBuilder and executes it. A 401 response is
 * handed to AuthManager before any body is read. Otherwise the body is read as a String, logged,
 * and decoded either as an ApiResponse envelope or as the bare payload type. Every failure reaches
 * callers as an ApiException.
 */
package unnamed

import android.util.Log
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

object HttpService {
    /**
     * The base URL is read from the system property monitor.api.url when the object is first
     * initialised, with the literal as fallback, so changing the property afterwards has no effect
     * on this client.
     */
    val client = HttpClient(System.getProperty("monitor.api.url", "http://203.0.113.175:10092/api"))

    /**
     * Returns a PlainResult, typed as Any?, taken from the envelope's data or datas or from a bare
     * PlainResult body.
     */
    suspend fun getUserByDeviceId(deviceId: String): Any? {
        val uri = "/monitorRest/getUserByDeviceId"
        val method = HttpMethod.POST
        val request = HttpRequest().apply {
            this.path = uri
            // The device id is the only request parameter; it reaches the server only through
            // whatever client.buildUrl does with params.
            this.params = mutableMapOf(Pair("deviceId", deviceId))
        }
        // The URL is built first so the same string can be both copied into the builder and
        // printed in the log below.
        val url = client.buildUrl(request)
        val builder = RequestBuilder()
        UrlUtils.takeFrom(builder.url, url)
        builder.setMethod(method)
        HttpClient.addHeaders(builder, request.headers)
        // The body is only attached for methods other than the one used here
        if (method != HttpMethod.POST) {
            HttpClient.applyBody(builder, request.contentType, request.body)
        }
        val response =
            RequestStatement(builder, client.client).execute() as HttpResponse
        // An unauthorized status ends the call here, after AuthManager is told, so the body is
        // never read or decoded for a 401.
        if (response.status == HttpStatus.UNAUTHORIZED) {
            AuthManager.instance.onUnauthorized()
            throw ApiException("unauthorized")
        }
        val stringClass = ClassRefs.kotlinClassOf(String::class.java)
        // A failure to obtain the reflected type is swallowed and a null type is passed on,
        // leaving TypedBody with only the class.
        val stringType = try {
            ClassRefs.kotlinTypeOf(String::class.java)
        } catch (e: Throwable) {
            null
        }
        // The whole body is read as one String so it can be logged verbatim and then inspected for
        // the envelope key.
        val rawJson = response.call.readBody(TypedBody(stringClass, stringType)) as String
        Log.i(
            "HttpService",
            "==========\n『${method.value}』$url\nData: ${Json.encodeToString(JsonElement.serializer(), StreamUtils.toJsonObject(request.body))}\nResponse: ${rawJson}\n==========",
        )
        try {
            // The envelope path is chosen by a plain substring test, so any body containing the
            // quoted key code, even inside a nested object, is decoded as an ApiResponse.
            return if (rawJson.contains("\"code\"")) {
                val api = client.json.decodeFromString<ApiResponse<PlainResult>>(rawJson)
                // Success needs both HTTP 200 and code 0; data wins over datas, e.g.
                // {"code":0,"data":null,"datas":{...}} returns datas, and if both are null it
                // throws "empty response". Any other outcome throws with message, else msg, else
                // the generic text.
                if (response.status == HttpStatus.OK && api.code == 0) api.data ?: api.datas ?: throw ApiException("empty response")
                else throw ApiException(api.message ?: api.msg ?: "请求错误")
            } else {
                val v = client.json.decodeFromString<PlainResult>(rawJson)
                // A bare body is decoded even on a non-200 status, and the decoded value rides on
                // the thrown exception's data field for callers to inspect.
                if (response.status != HttpStatus.OK) throw ApiException("请求错误").also{it.data = v}
                v
            }
        } catch (e: ApiException) {
            // Already-meaningful ApiExceptions pass through untouched so the generic catch below
            // does not replace their messages.
            throw e
        } catch (e: Exception) {
            // Decoding and other unexpected errors are logged with their stack trace here, then
            // replaced by an ApiException carrying only the generic message.
            Log.e("HttpService", "request failed: ${e.message}", e)
            throw ApiException("请求错误")
        }
    }
    /**
     * Pages through monitor entries for a code; page number and size are stringified because
     * params is a String-to-String map, and the result is a List<FavoriteItem> typed as Any?.
     */
    suspend fun getMonitorPageByCodePad(qyCode: String, currPage: Int, pageSize: Int): Any? {
        val uri = "/monitorRest/monitorReal/getMonitorPageByCodePad"
        val method = HttpMethod.POST
        val request = HttpRequest().apply {
            this.path = uri
            this.params = mutableMapOf(
                Pair("qyCode", qyCode),
                Pair("currPage", currPage.toString()),
                Pair("pageSize", pageSize.toString()),
            )
        }
        val url = client.buildUrl(request)
        val builder = RequestBuilder()
        UrlUtils.takeFrom(builder.url, url)
        builder.setMethod(method)
        HttpClient.addHeaders(builder, request.headers)
        // The body is only attached for methods other than the one used here
        if (method != HttpMethod.POST) {
            HttpClient.applyBody(builder, request.contentType, request.body)
        }
        val response =
            RequestStatement(builder, client.client).execute() as HttpResponse
        if (response.status == HttpStatus.UNAUTHORIZED) {
            AuthManager.instance.onUnauthorized()
            throw ApiException("unauthorized")
        }
        val stringClass = ClassRefs.kotlinClassOf(String::class.java)
        val stringType = try {
            ClassRefs.kotlinTypeOf(String::class.java)
        } catch (e: Throwable) {
            null
        }
        val rawJson = response.call.readBody(TypedBody(stringClass, stringType)) as String
        Log.i(
            "HttpService",
            "==========\n『${method.value}』$url\nData: ${Json.encodeToString(JsonElement.serializer(), StreamUtils.toJsonObject(request.body))}\nResponse: ${rawJson}\n==========",
        )
        try {
            return if (rawJson.contains("\"code\"")) {
                // Same envelope rules as the other calls, with the payload decoded as a list; an
                // empty list is non-null and is returned as is.
                val api = client.json.decodeFromString<ApiResponse<List<FavoriteItem>>>(rawJson)
                if (response.status == HttpStatus.OK && api.code == 0) api.data ?: api.datas ?: throw ApiException("empty response")
                else throw ApiException(api.message ?: api.msg ?: "请求错误")
            } else {
                val v = client.json.decodeFromString<List<FavoriteItem>>(rawJson)
                if (response.status != HttpStatus.OK) throw ApiException("请求错误").also{it.data = v}
                v
            }
        } catch (e: ApiException) {
            throw e
        } catch (e: Exception) {
            Log.e("HttpService", "request failed: ${e.message}", e)
            throw ApiException("请求错误")
        }
    }
    /**
     * Takes no arguments, so the request carries only the path and the result is a
     * List<RegionResource> typed as Any?.
     */
    suspend fun getRegionResourceList(): Any? {
        val uri = "/monitorRest/monitorReal/getRegionResourceListPad"
        val method = HttpMethod.POST
        val request = HttpRequest().apply {
            this.path = uri
        }
        val url = client.buildUrl(request)
        val builder = RequestBuilder()
        UrlUtils.takeFrom(builder.url, url)
        builder.setMethod(method)
        HttpClient.addHeaders(builder, request.headers)
        // The body is only attached for methods other than the one used here
        if (method != HttpMethod.POST) {
            HttpClient.applyBody(builder, request.contentType, request.body)
        }
        val response =
            RequestStatement(builder, client.client).execute() as HttpResponse
        if (response.status == HttpStatus.UNAUTHORIZED) {
            AuthManager.instance.onUnauthorized()
            throw ApiException("unauthorized")
        }
        val stringClass = ClassRefs.kotlinClassOf(String::class.java)
        val stringType = try {
            ClassRefs.kotlinTypeOf(String::class.java)
        } catch (e: Throwable) {
            null
        }
        val rawJson = response.call.readBody(TypedBody(stringClass, stringType)) as String
        Log.i(
            "HttpService",
            "==========\n『${method.value}』$url\nData: ${Json.encodeToString(JsonElement.serializer(), StreamUtils.toJsonObject(request.body))}\nResponse: ${rawJson}\n==========",
        )
        try {
            return if (rawJson.contains("\"code\"")) {
                // An envelope whose data and datas are both absent throws "empty response" rather
                // than returning an empty list.
                val api = client.json.decodeFromString<ApiResponse<List<RegionResource>>>(rawJson)
                if (response.status == HttpStatus.OK && api.code == 0) api.data ?: api.datas ?: throw ApiException("empty response")
                else throw ApiException(api.message ?: api.msg ?: "请求错误")
            } else {
                val v = client.json.decodeFromString<List<RegionResource>>(rawJson)
                if (response.status != HttpStatus.OK) throw ApiException("请求错误").also{it.data = v}
                v
            }
        } catch (e: ApiException) {
            throw e
        } catch (e: Exception) {
            Log.e("HttpService", "request failed: ${e.message}", e)
            throw ApiException("请求错误")
        }
    }
    /**
     * Unlike the other three calls this is typed ResourceInfo, which both decoding branches
     * produce, so callers need no cast.
     */
    suspend fun getResourceInfo(resourceCode: String): ResourceInfo {
        val uri = "/monitorRest/monitorReal/getResourceInfoPad"
        val method = HttpMethod.POST
        val request = HttpRequest().apply {
            this.path = uri
            // The resource code is the only parameter sent for this lookup.
            this.params = mutableMapOf(Pair("resourceCode", resourceCode))
        }
        val url = client.buildUrl(request)
        val builder = RequestBuilder()
        UrlUtils.takeFrom(builder.url, url)
        builder.setMethod(method)
        HttpClient.addHeaders(builder, request.headers)
        // The body is only attached for methods other than the one used here
        if (method != HttpMethod.POST) {
            HttpClient.applyBody(builder, request.contentType, request.body)
        }
        val response =
            RequestStatement(builder, client.client).execute() as HttpResponse
        if (response.status == HttpStatus.UNAUTHORIZED) {
            AuthManager.instance.onUnauthorized()
            throw ApiException("unauthorized")
        }
        val stringClass = ClassRefs.kotlinClassOf(String::class.java)
        val stringType = try {
            ClassRefs.kotlinTypeOf(String::class.java)
        } catch (e: Throwable) {
            null
        }
        val rawJson = response.call.readBody(TypedBody(stringClass, stringType)) as String
        Log.i(
            "HttpService",
            "==========\n『${method.value}』$url\nData: ${Json.encodeToString(JsonElement.serializer(), StreamUtils.toJsonObject(request.body))}\nResponse: ${rawJson}\n==========",
        )
        try {
            return if (rawJson.contains("\"code\"")) {
                val api = client.json.decodeFromString<ApiResponse<ResourceInfo>>(rawJson)
                // A successful envelope must carry a ResourceInfo in data or datas; otherwise the
                // call throws instead of returning null.
                if (response.status == HttpStatus.OK && api.code == 0) api.data ?: api.datas ?: throw ApiException("empty response")
                else throw ApiException(api.message ?: api.msg ?: "请求错误")
            } else {
                val v = client.json.decodeFromString<ResourceInfo>(rawJson)
                // As in the other calls, a bare ResourceInfo with a non-200 status is attached to
                // the thrown exception instead of being returned.
                if (response.status != HttpStatus.OK) throw ApiException("请求错误").also{it.data = v}
                v
            }
        } catch (e: ApiException) {
            throw e
        } catch (e: Exception) {
            Log.e("HttpService", "request failed: ${e.message}", e)
            throw ApiException("请求错误")
        }
    }
}

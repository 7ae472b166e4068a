/*
 * Fetches app version information over HTTP and also serves as a shared strategy object that
 * implements several unrelated interfaces, keyed by an integer kind. sendRequest builds a GET
 * request from fixed parameters plus the caller's version code, runs it, reports a 401 to
 * AuthManager, reads the body as text and logs it. It then decodes the text either as an
 * ApiResponse wrapper or as a bare UpdateInfo. The other methods test JSON content types, hook a
 * handler into a client's receive pipeline and resolve message schemas for LiteMessage subclasses.
 * The companion holds preset instances for kinds 1 to 29, plus two mutable global slots.
 */
package unnamed

import android.util.Log
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import androidx.compose.runtime.SnapshotMutationPolicy
import kotlin.reflect.typeOf

/**
 * Among the members here, kind is read only by toString; the other overrides behave the same for
 * every instance.
 */
class HttpService2(@JvmField val kind: Int) : SnapshotMutationPolicy<Any?>, ContentTypeMatcher, ClientHook, MessageInfoFactory {
    companion object {
        @JvmField
        var current: HttpService2? = null

        /**
         * Each preset carries a distinct kind from 1 to 29; only kinds 6 and 7 change what
         * toString returns.
         */
        @JvmField val kindOne = HttpService2(1)
        @JvmField val kindTwo = HttpService2(2)
        @JvmField val kindThree = HttpService2(3)
        @JvmField val kindFour = HttpService2(4)
        @JvmField val kindFive = HttpService2(5)
        @JvmField val kindSix = HttpService2(6)
        @JvmField val kindSeven = HttpService2(7)
        @JvmField val kindEight = HttpService2(8)
        @JvmField val kindNine = HttpService2(9)
        @JvmField val kindTen = HttpService2(10)
        @JvmField val kindEleven = HttpService2(11)
        @JvmField val kindTwelve = HttpService2(12)
        @JvmField val kindThirteen = HttpService2(13)
        @JvmField val kindFourteen = HttpService2(14)
        @JvmField val kindFifteen = HttpService2(15)
        @JvmField val kindSixteen = HttpService2(16)
        @JvmField val kindSeventeen = HttpService2(17)
        @JvmField val kindEighteen = HttpService2(18)
        @JvmField val kindNineteen = HttpService2(19)
        @JvmField val kindTwenty = HttpService2(20)
        @JvmField val kindTwentyOne = HttpService2(21)
        @JvmField val kindTwentyTwo = HttpService2(22)
        @JvmField val kindTwentyThree = HttpService2(23)
        @JvmField val kindTwentyFour = HttpService2(24)
        @JvmField val kindTwentyFive = HttpService2(25)
        @JvmField val kindTwentySix = HttpService2(26)
        @JvmField val kindTwentySeven = HttpService2(27)
        @JvmField val kindTwentyEight = HttpService2(28)
        @JvmField val kindTwentyNine = HttpService2(29)

        @JvmField
        var sharedConfig: uy2? = null
    }

    /**
     * Compares by reference identity, so two distinct objects that are equal by value still count
     * as different.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean = a === b

    /**
     * Returns the decoded UpdateInfo on success; every other outcome throws, usually an
     * ApiException.
     */
    suspend fun sendRequest(versionCode: String): Any {
        // The base URL can be overridden through the system property version.service.url;
        // otherwise the built-in default is used.
        val client = HttpClient(System.getProperty("version.service.url", "https://service.example/appserives/Services.aspx"))
        val httpMethod = HttpMethod.GET

        val requestParameters =
            HttpRequest().apply {
                // VersionCode is the only value here that comes from the caller; the other entries
                // are fixed.
                params = mutableMapOf(
                    "AppId" to "YOUR_APP_ID",
                    "Method" to "AppVersion",
                    "token" to "YOUR_TOKEN",
                    "AppType" to "1",
                    "VersionCode" to versionCode,
                )
            }

        // The URL is built by the client from the request parameters and is also printed in the
        // log line below.
        val url = client.buildUrl(requestParameters)

        // 请求构建器
        val requestBuilder = RequestBuilder()

        requestBuilder.also {
            UrlUtils.takeFrom(it.url, url)

            it.setMethod(httpMethod)
        }

        HttpClient.addHeaders(requestBuilder, requestParameters.headers)

        // Because httpMethod is fixed to GET above, this branch is not taken in the current flow.
        if (httpMethod != HttpMethod.GET) {
            HttpClient.applyBody(requestBuilder, requestParameters.contentType, requestParameters.body)
        }

        val httpCall = RequestStatement(
            requestBuilder,
            client.client,
        )

        val httpResponse: HttpResponse = httpCall.execute()

        val responseCode = httpResponse.status

        // AuthManager is notified before the exception is thrown, so its handler runs before the
        // caller sees the failure.
        if (responseCode == HttpStatus.UNAUTHORIZED) {
            // 401 用户未登录
            AuthManager.instance.let {
                it.onUnauthorized()
            }
            throw ApiException("unauthorized")
        }

        // If typeOf fails, a null type is handed to TypedBody and only the String class describes
        // the body.
        val stringType =
            try {
                typeOf<String>()
            } catch (e: Throwable) {
                null
            }

        // A null body skips the whole parsing block and ends in the NullPointerException at the
        // bottom.
        val responseBodyStr: String? = httpResponse.call.readBody(TypedBody(String::class, stringType)) as String?

        if (responseBodyStr != null) {
            val httpMethod1 = httpMethod.value

            // The request body is converted to JSON only to print it in the log.
            val body: JsonObject = requestParameters.body.toJsonObject()

            val printData = Json.encodeToString(
                JsonElement.serializer(),
                body,
            )

            val printResult = responseBodyStr

            Log.i(
                "HttpService",
                "==========\n『$httpMethod1』$url\nData: $printData\nResponse: $printResult\n==========",
            )

            // The ApiException catch comes first, so messages thrown by the checks inside pass
            // through unchanged; any other exception is logged and replaced by a generic
            // ApiException.
            try {
                // json中存在code的解析方案
                val hasCode = printResult.contains("\"code\"")

                if (hasCode) {
                    val errorResponse: ApiResponse<UpdateInfo> =
                        client.json.decodeFromString(ApiResponse.serializer(UpdateInfo.serializer()), printResult)

                    // Success needs both the status HttpStatus.OK and a code of 0. When both are present,
                    // datas wins over data.
                    if (httpResponse.status == HttpStatus.OK && errorResponse.code?.toInt() == 0) {
                        // For example, with datas null and data present, data is returned; when
                        // both are null, the call fails with "empty response".
                        val result = errorResponse.datas ?: errorResponse.data

                        if (result == null
                        ) {
                            throw ApiException("empty response")
                        }

                        return result
                    } else {
                        // message is preferred over msg; when both are null, the fixed fallback
                        // text is used.
                        val message = errorResponse.message ?: errorResponse.msg
                        throw ApiException(message ?: "请求错误")
                    }
                } else {
                    // Without a code field, the whole body is decoded as UpdateInfo; on a non-OK
                    // status, the parsed object is attached to the exception's data.
                    val result: UpdateInfo =
                        client.json.decodeFromString(UpdateInfo.serializer(), printResult)

                    if (httpResponse.status == HttpStatus.OK) {
                        return result
                    } else {
                        throw ApiException("请求错误").also {
                            it.data = result
                        }
                    }
                }
            } catch (e: ApiException) {
                throw e
            } catch (e: Exception) {
                Log.e("HttpService", "request failed: ${e.message}", e)
                throw ApiException("请求错误")
            }
        }
        // Reached only when reading the body produced null.
        throw NullPointerException("null cannot be cast to non-null type kotlin.String")
    }

    /**
     * For example, "application/vnd.api+json; charset=utf-8" is rebuilt as
     * "application/vnd.api+json" and matches, while "text/plain+json" fails the prefix test.
     */
    override fun contains(contentType: ContentType): Boolean {
        // Anything matching ContentType.Application.Json counts as JSON at once.
        if (contentType.match(ContentType.Application.Json)) {
            return true
        }
        // With parameters, the type is rebuilt from its type and subtype with an empty list, so a trailing
        // parameter should not stop the "+json" suffix match. Both text checks ignore case.
        val s: String = if (contentType.parameters.isNotEmpty()) {
            ContentType(contentType.contentType, contentType.contentSubtype, emptyList())
        } else {
            contentType
        }.toString()

        return s.startsWith("application/", true) &&
            s.endsWith("+json", true)
    }

    /**
     * The handler is cast unchecked to a suspend function type, so an object of another type fails
     * with ClassCastException here; it is registered at PipelinePhase.Before.
     */
    override fun install(client: HttpRequestClient, handler: Any) {
        client.receivePipeline.intercept(PipelinePhase.Before, proceedHandlerInterceptor(handler as suspend (Any, suspend () -> Unit) -> Unit))
    }

    override fun messageInfoFor(messageType: Class<*>): MessageSchema? {
        // Only LiteMessage subclasses are supported. Failures while building the info are rethrown with
        // the class name attached.
        return if (LiteMessage::class.java.isAssignableFrom(messageType)) {
            try {
                LiteMessage.defaultInstance(messageType.asSubclass(LiteMessage::class.java)).dispatch(3, null) as MessageSchema
            } catch (t: Exception) {
                throw RuntimeException("Unable to get message info for " + messageType.name, t)
            }
        } else {
            throw IllegalArgumentException("Unsupported message type: " + messageType.name)
        }
    }

    /**
     * Returns true exactly for the classes that messageInfoFor accepts instead of rejecting with
     * IllegalArgumentException.
     */
    override fun isSupported(messageType: Class<*>): Boolean =
        LiteMessage::class.java.isAssignableFrom(messageType)

    /**
     * Kinds 6 and 7 return fixed names; every other kind falls back to the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            6 -> "coil.request.NullRequestData"
            7 -> "ReferentialEqualityPolicy"
            else -> super.toString()
        }
    }
}

package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** How a request's body is sent. */
enum class BodyType { JSON, FORM }

/** An API request: path under the base URL, query params, headers and body. */
class HttpRequest {
    var path: String = ""
    var params: MutableMap<String, String?> = LinkedHashMap()
    var headers: Map<String, String?>? = null
    var contentType: BodyType = BodyType.JSON
    var body: Map<String, Any?> = emptyMap()
}

object StreamUtils {
    @JvmStatic fun toJsonObject(map: Map<*, *>): JsonObject = JsonObject(map.entries.associate { (k, v) -> k.toString() to toJsonElement(v) })

    private fun toJsonElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Map<*, *> -> toJsonObject(value)
        is Iterable<*> -> JsonArray(value.map(::toJsonElement))
        else -> JsonPrimitive(value.toString())
    }
}

fun Map<*, *>.toJsonObject(): JsonObject = StreamUtils.toJsonObject(this)

package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Where a place intro comes from: a monitor's resource code. */
data class ResourceSource(val resourceCode: String)

data class RequestModel(val source: ResourceSource)

interface PlaceDetailOwner { val placeDetail: PlaceDetail? }

fun interface ResultCallback { fun onResult(result: Result<PlaceInfo?>) }

/** A given detail wins; else the cached intro when caching is on; else the server's. */
object PlaceInfoFetcher {
    private val cache = ConcurrentHashMap<String, PlaceInfo>()

    suspend fun fetch(source: ResourceSource, placeDetail: PlaceDetail?, enableCache: Boolean, callback: ResultCallback) {
        val code = source.resourceCode
        val cached = if (enableCache) cache[code] else null
        val result = when {
            placeDetail != null -> Result.success(toPlaceInfo(placeDetail))
            cached != null -> Result.success(cached)
            else -> runCatching { toPlaceInfo(HttpService.getResourceInfo(code).data) }
        }
        if (enableCache) result.getOrNull()?.let { cache[code] = it }
        callback.onResult(result)
    }
}

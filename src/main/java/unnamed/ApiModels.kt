package unnamed

import kotlinx.serialization.Serializable

/** A failed API call; [data] holds the parsed body when there was one. */
class ApiException(message: String) : Exception(message) {
    @JvmField var data: Any? = null
}

/** The user that a device id signs in as. */
@Serializable
data class PlainResult(val userId: Long? = null, val isAdmin: Boolean = false, val userName: String? = null, val deviceId: String? = null)

/** A monitor of the video wall, and a favourite. */
@Serializable
data class FavoriteItem(
    val id: Long? = null,
    val name: String? = null,
    val title: String? = null,
    val url: String? = null,
    val coverUrl: String? = null,
    val resourceCode: String? = null,
    val mediaType: String? = null,
)

@Serializable
data class RegionResource(val qyCode: String? = null, val name: String? = null)

@Serializable
data class PlaceDetail(val name: String? = null, val intro: String? = null, val address: String? = null)

/** A resource's info, its place under [data]. */
@Serializable
data class ResourceInfo(val resourceCode: String? = null, val data: PlaceDetail? = null)

/** What the intro overlay shows. */
data class PlaceInfo(val title: String, val intro: String)

fun toPlaceInfo(detail: PlaceDetail?): PlaceInfo? =
    detail?.let { PlaceInfo(it.name.orEmpty().trim(), it.intro.orEmpty().trim()) }

/** The latest release that the version service names. */
@Serializable
data class UpdateInfo(val version: String = "", val notes: String = "", val apkUrl: String = "")

/** Asks the version service for the latest release: the request that HttpService2 holds. */
suspend fun HttpService2.Companion.checkVersion(versionCode: String): UpdateInfo =
    (current ?: kindOne).sendRequest(versionCode) as UpdateInfo

/** The update dialog's state. */
data class QaState(
    val visible: Boolean = false,
    val title: String = "",
    val message: String = "",
    val downloading: Boolean = false,
    val progress: Float = 0f,
    val error: String = "",
    val confirmEnabled: Boolean = false,
    val confirmText: String = "",
    val cancelable: Boolean = false,
)

/** A screen state that can be busy. */
interface UiState { val isBusy: Boolean }

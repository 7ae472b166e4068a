/*
 * Passes place-info loading to PlaceInfoFetcher, from either a detail owner or a request model,
 * and loads resource info into a Compose state. It also forwards valid item selections to a
 * callback held in state.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState

class HomeResourceIntroLoader {
    suspend fun loadWithPlaceDetail(source: ResourceSource, owner: PlaceDetailOwner, enableCache: Boolean, callback: ResultCallback) {
        PlaceInfoFetcher.fetch(source, owner.placeDetail, enableCache, callback)
    }

    suspend fun loadWithRequest(requestModel: RequestModel, placeDetail: PlaceDetail?, enableCache: Boolean, callback: ResultCallback) {
        PlaceInfoFetcher.fetch(requestModel.source, placeDetail, enableCache, callback)
    }

    /**
     * While loading, this returns without touching the state. Otherwise it clears the state first,
     * so a null code leaves it null.
     */
    suspend fun fetchResourceInfo(loading: Boolean, resourceCode: String?, placeInfoState: MutableState<PlaceInfo?>) {
        if (loading) {
            return
        }
        placeInfoState.value = null
        val key = resourceCode ?: return
        // Any throwable from the request, including coroutine cancellation, lands in the failure
        // branch, which resets the state and logs it.
        val result = Result.runCatching { HttpService.getResourceInfo(key) }
        result.onSuccess { placeInfoState.value = toPlaceInfo(it.data) }
        result.exceptionOrNull()?.let {
            placeInfoState.value = null
            Log.e("home-resource-info", "获取景点简介失败: resourceCode=$key, message=${it.message}", it)
        }
    }

    fun notifyItemSelected(
        index: Int,
        code: String?,
        enabled: Boolean,
        activeState: MutableState<Boolean>,
        callbackState: MutableState<Function3<Int, String?, Boolean, Unit>>
    ) {
        // The callback fires only when enabled, active, index is at least zero and code is
        // non-blank, and it always gets true as its third argument.
        if (enabled && activeState.value && index >= 0 && !code.isNullOrBlank()) {
            callbackState.value.invoke(index, code, true)
        }
    }
}

package unnamed

import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL
import androidx.compose.runtime.MutableState

// Stand-in: the image loader's AsyncImage: fetches the url's bytes over HTTP into a bitmap painter.
object RemoteImage {
    enum class Status { LOADING, SUCCESS, ERROR }

    class Result(@JvmField val status: Status, @JvmField val painter: Painter?)

    /** An Image of the url's bitmap: the placeholder while loading, the error painter if it fails. */
    @JvmStatic fun load(
        model: Any?, modifier: Modifier, placeholder: Painter?, error: Painter?, fallback: Painter?,
        composer: ComposerImpl, changed: Int, defaults: Int
    ) {
        val result = rememberResult(model, placeholder, error, fallback, composer).value as Result
        ImageComposables.image(result.painter, modifier, null, null, 1f, composer, 0, 0)
    }

    /**
     * The load of [model]'s url as state holding a [Result]: loading with the placeholder, then the
     * loaded bitmap or the error painter; no url gives the fallback. A new url starts a new load.
     */
    @JvmStatic fun rememberResult(
        model: Any?, placeholder: Painter?, error: Painter?, fallback: Painter?, composer: ComposerImpl
    ): MutableState<Any?> {
        composer.start(-1, 0, model, null)
        var state = composer.rememberedValue()
        if (state === ComposerCompanion.empty) {
            val none = model == null || model.toString().isBlank()
            state = StateHolders.createState(if (none) Result(Status.ERROR, fallback) else Result(Status.LOADING, placeholder))
            composer.updateRememberedValue(state)
        }
        val box = state as MutableState<Any?>
        val fetch: suspend (Any?) -> Unit = {
            if ((box.value as Result).status == Status.LOADING) {
                val bitmap = withContext(Dispatchers.IO) {
                    runCatching {
                        val conn = URL(model.toString()).openConnection() as HttpURLConnection
                        try { conn.inputStream.use { it.readBytes() } } finally { conn.disconnect() }
                    }.getOrNull()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                }
                box.value = if (bitmap != null) Result(Status.SUCCESS, Painter(bitmap, 0, 0)) else Result(Status.ERROR, error)
            }
        }
        SideEffects.launchedEffect(composer, fetch, model)
        composer.end(false)
        return box
    }
}

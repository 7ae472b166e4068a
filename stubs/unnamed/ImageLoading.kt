package unnamed

import androidx.compose.runtime.MutableState

// Stand-in: the image loader's internals under the names the lowered code uses: the loader handle
// (ImageLoader), the request's size resolvers (MediaSource, PictureSource for the constraints-aware box),
// the request builder (SourceResolver), the async painter and AsyncImage with loading and success
// content. Loading itself is RemoteImage's.

/** The image loader: loads a model's url into state holding a RemoteImage.Result. */
class ImageLoader {
    fun load(model: Any?, composer: ComposerImpl): MutableState<Any?> = RemoteImage.rememberResult(model, null, null, null, composer)

    companion object {
        @JvmField val default = ImageLoader()
    }
}

interface MediaSource

/** Sizes the request by the constraints of the box it is drawn in. */
class PictureSource : MediaSource

class ResolverOption

object SourceResolver {
    @JvmField val defaultOption = ResolverOption()

    /** The request for [source]: a picture sized by its box. */
    @JvmStatic fun resolve(source: Any?, contentScale: ContentScale?, composer: ComposerImpl) = Resolved(source, PictureSource())
}

object SourceResolverHelper {
    @JvmStatic fun areEqual(a: Any?, b: Any?) = a == b

    /** The painter of the request, loaded by [loader]; transform and onState are not used by the stand-in. */
    @JvmStatic fun createLocalRetry(
        request: Resolved, loader: ImageLoader, transform: ((Any?) -> Any?)?, onState: ((Any?) -> Any?)?, contentScale: ContentScale?, composer: ComposerImpl, changed: Int
    ) = AsyncPainter(loader.load(request.source, composer))
}

/** A painter that draws what its load has: the placeholder, the loaded bitmap or the error painter. */
class AsyncPainter(private val result: MutableState<Any?>) : Painter(null, 0, 0L) {
    val status get() = (result.value as RemoteImage.Result).status

    val painter get() = (result.value as RemoteImage.Result).painter
}

object AsyncImages {
    /** AsyncImage with [loading] and [success] content; any other state draws the painter as it is. */
    @JvmStatic fun asyncImage(
        model: Any?, modifier: Modifier, contentScale: ContentScale?, loading: ComposableLambda?, success: ComposableLambda?,
        composer: ComposerImpl, changed: Int, defaults: Int
    ) {
        val content = ComposableLambda(-1, true) { scope, c, _ ->
            val status = ((scope as ImageHolder).painter as AsyncPainter).status
            (c as ComposerImpl).startReplaceGroup(status.ordinal)
            val slot = when (status) {
                RemoteImage.Status.LOADING -> loading
                RemoteImage.Status.SUCCESS -> success
                else -> null
            }
            if (slot != null) slot.invoke(scope, c, 0) else VideoCoverComposables.CoverImage(scope, Modifier.Companion, null, null, null, 1f, true, c, 0)
            c.end(false)
        }
        VideoCoverComposables.PlayerContent(
            PlayerState(model, ImageLoader.default), modifier, null, null, AlignmentCompanion.center, contentScale, content, composer, 0, 0
        )
    }
}

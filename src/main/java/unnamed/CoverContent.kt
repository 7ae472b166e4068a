package unnamed

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** An image to show: its model (a url) and the loader that loads it. */
data class PlayerState(@JvmField val source: Any?, @JvmField val imageLoader: ImageLoader)

/** The load request of a model: what to load and how it is sized. */
class Resolved(@JvmField val source: Any?, @JvmField val videoFile: MediaSource)

/** What the content of a loaded image draws with: its box, and the image's painter, alignment and scale. */
class ImageHolder(
    scope: BoxScope,
    @JvmField val painter: Painter,
    @JvmField val alignment: Alignment?,
    @JvmField val contentScale: ContentScale?
) : BoxScope by scope

/** The content of the constraints-aware box: the image's content in the box's scope. */
class ConstrainedContent(
    videoFile: MediaSource,
    private val content: ComposableLambda,
    private val painter: Painter,
    private val alignment: Alignment?,
    private val contentScale: ContentScale?
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? =
        content.invoke(ImageHolder(scope as BoxScope, painter, alignment, contentScale), composer, 0)
}

/** Sets the plain box's modifier on its node. */
class ModifierMaterializer(private val modifier: Modifier) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(updater: Any?, composer: Any?, flags: Any?): Any? {
        val c = (updater as SkippableUpdater).composer
        Updater.set(c, ComposableUtils.setModifier, ComposedModifierKt.materialize(c, modifier))
        return Unit
    }
}

/** Makes a layout node with the node constructor. */
class NodeFactoryLambda(variant: Int, private val factory: Function0<*>) : () -> Any? {
    override fun invoke(): Any? = factory.invoke()
}

/**
 * The cover image's loading (0) and success (1) content: it records whether the image has loaded
 * and draws the shimmer or the image.
 */
class ImageStateCallback(private val variant: Int, private val coverImageState: State<Any?>) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        (coverImageState as MutableState<Any?>).value = variant == 1
        if (variant == 0) VideoCoverComposables.SkeletonShimmer(SizeKt.fillMaxSize, composer as Composer, 0)
        else VideoCoverComposables.CoverImage(scope as ImageHolder, Modifier.Companion, null, null, null, 1f, true, composer as Composer, 0)
        return Unit
    }
}

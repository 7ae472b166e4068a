/*
 * Each class here captures the arguments of one VideoCoverComposables call and hands them to
 * Restart as a lambda, so that invoking the object with a composer runs that call again. The call
 * gets the captured values unchanged, except that the lowest bit of the first flag word is always
 * set with `flags or 1`. For example, flags 6 becomes 7. Restart.invoke casts its first argument
 * to Composer and ignores the second one. Any non-Composer argument, null included, fails that
 * cast.
 */
package unnamed

/** A restart block: recomposes its composable with the arguments of the last pass and the force bit. */
abstract class Restart(private val run: (Composer) -> Unit) : (Any?, Any?) -> Any? {
    /**
     * The force argument plays no part in the call, so the only bit that is forced comes from each
     * subclass's `flags or 1`.
     */
    override fun invoke(composer: Any?, force: Any?): Any? = run(composer as Composer)
}

/**
 * flagsHigh is passed through untouched, and only the first flag word gets bit 0 set.
 */
class PlayerContentRestart(
    state: PlayerState, modifier: Modifier, transform: ((Any?) -> Any?)?, onState: ((Any?) -> Any?)?, alignment: Alignment?, contentScale: ContentScale?,
    content: ComposableLambda, flags: Int, flagsHigh: Int
) : Restart({ VideoCoverComposables.PlayerContent(state, modifier, transform, onState, alignment, contentScale, content, it, flags or 1, flagsHigh) })

class CoverImageRestart(
    holder: ImageHolder, modifier: Modifier, painter: Painter?, alignment: Alignment?, contentScale: ContentScale?, alpha: Float,
    clipToBounds: Boolean, flags: Int
) : Restart({ VideoCoverComposables.CoverImage(holder, modifier, painter, alignment, contentScale, alpha, clipToBounds, it, flags or 1) })

class ModifierRestart(modifier: Modifier, flags: Int, variant: Int) :
    Restart({ VideoCoverComposables.SkeletonShimmer(modifier, it, flags or 1) })

class InfoTextRestart(text: String?, modifier: Modifier, flags: Int, variant: Int) :
    Restart({ VideoCoverComposables.InfoText(text, modifier, it, flags or 1) })

/**
 * The ten captured values reach IndexedItemList in the order they are declared, followed by the
 * composer and the flag word.
 */
class IndexedItemListRestart(
    items: List<*>, selectedIndex: Int, preloadCount: Int, modifier: Modifier, coverUrl: String?, infoText: String?, extraIndex: Int?,
    onStarted: Function3<*, *, *, *>?, consumer: BiCallback?, consumer2: BiCallback?, flags: Int, variant: Int
) : Restart({
    VideoCoverComposables.IndexedItemList(
        items, selectedIndex, preloadCount, modifier, coverUrl, infoText, extraIndex, onStarted, consumer, consumer2, it, flags or 1
    )
})

class VideoPlayerScreenRestart(
    position: Int, url: String, selected: Boolean, hasItem: Boolean, coverUrl: String?, infoText: String?, onStarted: Function3<*, *, *, *>?,
    consumer: BiCallback?, consumer2: BiCallback?, modifier: Modifier, flags: Int
) : Restart({
    VideoCoverComposables.VideoPlayerScreen(
        position, url, selected, hasItem, coverUrl, infoText, onStarted, consumer, consumer2, modifier, it, flags or 1
    )
})

package unnamed

/**
 * The favourites pager as the carousel sees it: [resolve] suspends until the pager's current frame
 * is known, and a page counts as loaded once its recorded time reaches that frame's time.
 */
fun interface PagerSource {
    suspend fun resolve(): PagerFrame
}

/** One frame of the pager, stamped with its frame time. */
class PagerFrame(@JvmField val frameTimeNanos: Long)

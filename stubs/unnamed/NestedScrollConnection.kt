// Stand-in: Compose's nested scroll connection, as a scrolling parent's post-scroll and post-fling hooks.
package unnamed

interface NestedScrollConnection {
    /** After a child scrolled: the part of [available] (a packed offset) this parent takes. */
    fun onPostScroll(source: Int, consumed: Long, available: Long): Long

    /** After a child flung: the part of [available] this parent takes. */
    suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity
}

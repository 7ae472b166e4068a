// Stand-in: Compose's nested scroll connection, as a scrolling parent's post-scroll and post-fling hooks.
package unnamed

interface MenuPresenterBase {
    /** After a child scrolled: the part of [available] (a packed offset) this parent takes. */
    fun precedence(source: Int, consumed: Long, available: Long): Long

    /** After a child flung: the part of [available] this parent takes. */
    suspend fun emitHeadersAsHttp(consumed: HeaderApplicable, available: HeaderApplicable): HeaderApplicable
}

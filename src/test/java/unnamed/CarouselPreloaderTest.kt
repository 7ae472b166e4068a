/*
 * Runs CarouselPreloader under the test scheduler's virtual time. Its states are written through
 * mutable snapshots, and the pages it hands on are recorded in moves. index starts at 9, so any
 * write the preloader makes to it, including a reset to null, shows in the asserts.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CarouselPreloaderTest {
    private val moves = mutableListOf<Int>()
    private val index = mutableStateOf<Int?>(9)
    private val drawn = mutableStateOf(mapOf<Int, Long>())
    private val ready = mutableStateOf(setOf<Int>())

    /**
     * Pages are 0 until pages, the dwell is 3000 ms, and the frame lambda always reports 100.
     */
    private fun preloader(cyclic: Boolean, pages: Int) = CarouselPreloader(
        cyclic, List(pages) { it }, 0, 3000L, 1, { PagerFrame(100L) },
        index, drawn, ready, mutableStateOf(mapOf()), { moves += it }
    )

    /**
     * The write is applied when the mutable snapshot commits.
     */
    private fun <T> write(state: MutableState<T>, value: T) = Snapshot.withMutableSnapshot { state.value = value }

    @Test
    fun handsOnTheNextReadyPageAfterTheDwellSkippingOneThatNeverGetsReady() = runTest {
        // Page 2 is ready from the start, while page 1 is never marked ready.
        write(ready, setOf(2))
        launch { preloader(true, 5).preload(this) }
        runCurrent()
        assertEquals(0, index.value)
        write(drawn, mapOf(0 to 100L))
        // This is the 3000 ms dwell plus 6999 ms, which stops 1 ms short of the end of page 1's 7
        // s wait.
        advanceTimeBy(3000L + 6999L)
        // page 1 is being waited for until its 7 s timeout
        assertEquals(1, index.value)
        assertEquals(listOf<Int>(), moves)
        // Once page 1 times out, page 2 is handed on and index is cleared: 3000 + 7000 = 10000 ms.
        advanceUntilIdle()
        assertEquals(listOf(2), moves)
        assertEquals(null, index.value)
        assertEquals(10_000L, currentTime)
    }

    @Test
    fun doesNothingWithOnePageOrWhenNotCyclic() = runTest {
        write(drawn, mapOf(0 to 100L))
        write(ready, setOf(1))
        // Both calls return without launching anything, so virtual time stays at 0 and index keeps
        // its 9.
        preloader(false, 5).preload(this)
        preloader(true, 1).preload(this)
        assertEquals(listOf<Int>(), moves)
        assertEquals(9, index.value)
        assertEquals(0L, currentTime)
    }
}

/*
 * Drives one auto-advance step of a cyclic carousel. It marks the current page in indexState and
 * waits until that page's entry in availabilityState reaches the resolved frame time. It then
 * dwells for dwellMs and scans forward for the next page that readyIndices or a page-ready check
 * confirms. The chosen index goes to listener, and indexState is cleared to null however the step
 * ends.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

internal class CarouselPreloader(
    private val cyclic: Boolean,
    private val pages: List<*>,
    private val currentIndex: Int,
    private val dwellMs: Long,
    private val preloadCount: Int,
    private val pagerSource: PagerSource,
    private val indexState: MutableState<Int?>,
    private val availabilityState: MutableState<Map<Int, Long>>,
    private val readyIndices: MutableState<Set<Int>>,
    private val counts: MutableState<Map<Int, Int>>,
    private val listener: ValueCallback
) {
    suspend fun preload(scope: CoroutineScope) {
        // Returns before touching indexState unless cyclic with at least two pages.
        if (!cyclic || pages.size <= 1) return
        try {
            // Clamping keeps the index in range; when it changes the index, the currentIndex ==
            // safeIndex checks below fail and no next page is searched.
            val safeIndex = currentIndex.coerceIn(0, pages.lastIndex)
            val frameTimeNanos = pagerSource.resolve().frameTimeNanos
            indexState.value = safeIndex
            ensureLoaded(availabilityState, safeIndex, frameTimeNanos)
            delay(dwellMs)
            if (cyclic && pages.size > 1 && currentIndex == safeIndex) {
                val size = pages.size
                // The scan starts just after the current page and wraps; for example, size 4 with
                // safeIndex 3 visits 0, 1, 2.
                var nextIndex = (safeIndex + 1) % size
                if (nextIndex < 0) nextIndex += size
                var hops = 0
                var retries = 0
                var nextReady: Int? = null
                // At most size - 1 candidates are visited, so the current page is never its own
                // target.
                while (hops < size - 1 && cyclic && pages.size > 1 && currentIndex == safeIndex) {
                    if (readyIndices.value.contains(nextIndex)) {
                        nextReady = nextIndex
                        break
                    }
                    indexState.value = nextIndex
                    val ok = awaitPageReady(readyIndices, counts, nextIndex)
                    when (ok) {
                        true -> {
                            nextReady = nextIndex
                            break
                        }
                        false -> {
                            retries += 1
                        }
                        null -> {
                            Log.w("home-carousel", "候选视频准备超时，跳过: index=$nextIndex")
                            // A timeout skips the candidate at once instead of allowing further
                            // tries.
                            retries = 3
                        }
                    }
                    // Three unconfirmed results in a row on one candidate move the scan to the
                    // next page and reset the tally.
                    if (retries >= 3) {
                        nextIndex = (nextIndex + 1) % size
                        if (nextIndex < 0) nextIndex += size
                        hops += 1
                        retries = 0
                    }
                }
                if (nextReady != null && nextReady != currentIndex) {
                    listener.onValue(nextReady)
                    Log.i(
                        "home-carousel",
                        "执行收藏轮播切换: current=$safeIndex, target=$nextReady, preload=$preloadCount"
                    )
                }
            }
        } finally {
            indexState.value = null
        }
    }

    private companion object {
        /**
         * 等待目标页面完成渲染。
         * @param readyIndices 已就绪页面索引集合
         * @param counts 页面触发计数
         * @param index 目标页面索引
         * @return true 表示成功，false 表示未确认渲染，null 表示等待超时
         */
        private suspend fun awaitPageReady(
            readyIndices: MutableState<Set<Int>>,
            counts: MutableState<Map<Int, Int>>,
            index: Int
        ): Boolean? {
            if (readyIndices.value.contains(index)) return true
            val baseline = counts.value[index] ?: 0
            // Waits at most 7000 ms; result 1 maps to true, -1 to false, anything else including
            // timeout to null.
            val result = withTimeoutOrNull(7000L) {
                PageReadyCheck(index, baseline, readyIndices, counts)
            }
            return when (result) {
                1 -> true
                -1 -> false
                else -> null
            }
        }

        private suspend fun ensureLoaded(
            counts: MutableState<Map<Int, Long>>,
            currentIndex: Int,
            frameTimeNanos: Long
        ): Boolean {
            // There is no timeout, so this suspends until the value reaches frameTimeNanos; every
            // path returns true.
            if ((counts.value[currentIndex] ?: 0L) >= frameTimeNanos) return true
            // 挂起直到该页记录的时间达到目标值
            snapshotFlow { (counts.value[currentIndex] ?: 0L) >= frameTimeNanos }
                .filter { it }
                .first()
            return true
        }
    }
}

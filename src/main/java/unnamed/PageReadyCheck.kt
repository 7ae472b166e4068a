package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

/**
 * Suspends until page [index] is in [readyIndices] (returns 1), or until its entry in [counts] rises
 * past [baseline] while the page is still not ready (returns -1).
 */
internal suspend fun PageReadyCheck(
    index: Int,
    baseline: Int,
    readyIndices: MutableState<Set<Int>>,
    counts: MutableState<Map<Int, Int>>
): Int = snapshotFlow {
    when {
        readyIndices.value.contains(index) -> 1
        (counts.value[index] ?: 0) > baseline -> -1
        else -> 0
    }
}.first { it != 0 }

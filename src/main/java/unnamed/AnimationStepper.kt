/*
 * Plays one pass of the controller's timer over durationMs, forward from 0 when reverse is false,
 * otherwise backward from durationMs to 0.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * 内部辅助类：根据播放方向在正向与反向间选择动画方式。
 */
internal class AnimationStepper(
    private val reverse: Boolean,
    private val controller: AnimationController,
    private val durationMs: Long
) {
    /**
     * 执行一次正向或反向动画。
     * @param scope 协程作用域
     */
    suspend fun step(scope: CoroutineScope) {
        val timer = controller.timer
        if (!reverse) {
            timer.animate(0L, durationMs)
        } else {
            timer.animate(durationMs, 0L)
        }
    }
}

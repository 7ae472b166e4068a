/*
 * Handles one press gesture: it launches callback.reset(), waits for and consumes a down, and
 * passes it to pressHandler unless that is NoPressHandler. It then waits for the up on the main
 * pass. A missing up cancels the press state; an up releases it and calls owner.target.onClick()
 * when the target is enabled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 内部辅助类：处理一次按下与抬起手势并分发对应回调。
 */
internal class DispatchedLoadTask(
    private val context: CoroutineScope,
    private val pressHandler: PressHandler,
    private val owner: ClickableNode,
    private val callback: PressState
) {
    /**
     * 等待一次按下与抬起，并按结果启动对应回调。
     * @param scope 手势事件作用域
     */
    suspend fun load(scope: TouchEventScope) {
        val loadJob = context.launch {
            callback.reset()
        }
        val down = scope.awaitDown()
        down.consume()
        if (pressHandler !== NoPressHandler) {
            context.launchAfter(loadJob) {
                pressHandler.onPress(callback, down)
            }
        }
        val up = scope.awaitUp(EventPass.Main)
        if (up == null) {
            context.launchAfter(loadJob) {
                callback.cancel()
            }
        } else {
            up.consume()
            context.launchAfter(loadJob) {
                callback.release()
            }
            if (owner.target.enabled) {
                owner.target.onClick()
            }
        }
    }
}

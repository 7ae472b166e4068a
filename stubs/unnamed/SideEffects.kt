package unnamed

import android.os.SystemClock
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Stand-in: Compose's effect APIs (SideEffect, LaunchedEffect, DisposableEffect) on ComposerImpl.
object SideEffects {
    /** Runs [effect] after the pass that recorded it has been applied. */
    @JvmStatic fun sideEffect(effect: Function0<*>, composer: ComposerImpl) = composer.recordSideEffect(effect)

    @JvmStatic fun launchedEffect(composer: ComposerImpl, block: Any, key: Any?) = launchedEffectKeys(arrayOf(key), block, composer)

    @JvmStatic fun launchedEffectPair(key1: Any?, key2: Any?, block: Any, composer: ComposerImpl) =
        launchedEffectKeys(arrayOf(key1, key2), block, composer)

    /**
     * Launches [block] (a suspend function of the effect's CoroutineScope) on the main looper once
     * it is remembered; a change of any key cancels it and launches the block of that pass.
     */
    @JvmStatic fun launchedEffectKeys(keys: Array<Any?>, block: Any, composer: ComposerImpl) {
        var changed = false
        for (k in keys) changed = changed or composer.changed(k)
        if (changed or (composer.rememberedValue() === ComposerCompanion.empty)) {
            composer.updateRememberedValue(LaunchedEffect(composer.effectScope, block))
        }
    }

    /**
     * Calls [effect] with a DisposableEffectScope once remembered; what it returns (a
     * DisposableEffectResult or a function) is called when the key changes or the composition leaves.
     */
    @JvmStatic fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: ComposerImpl) {
        if (composer.changed(key) or (composer.rememberedValue() === ComposerCompanion.empty)) {
            composer.updateRememberedValue(DisposableEffect(effect as Function1<Any?, Any?>))
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal suspend fun run(block: Any, scope: CoroutineScope): Any? =
        suspendCoroutineUninterceptedOrReturn { (block as Function2<Any?, Any?, Any?>).invoke(scope, it) }

    private class LaunchedEffect(val scope: CoroutineScope, val block: Any) : RememberObserver {
        var job: Job? = null
        override fun onRemembered() { job = scope.launch { run(block, this) } }
        override fun onForgotten() { job?.cancel() }
        override fun onAbandoned() {}
    }

    private class DisposableEffect(val effect: Function1<Any?, Any?>) : RememberObserver {
        var result: Any? = null
        override fun onRemembered() { result = effect.invoke(DisposableEffectScope()) }
        override fun onForgotten() {
            val r = result
            if (r is DisposableEffectResult) r.dispose() else if (r is Function0<*>) r.invoke()
        }
        override fun onAbandoned() {}
    }
}

/** Frames for withFrameNanos in effects: every 16 ms of the main looper's clock. */
object FrameClock : MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        delay(16)
        return onFrame(SystemClock.uptimeMillis() * 1_000_000)
    }
}

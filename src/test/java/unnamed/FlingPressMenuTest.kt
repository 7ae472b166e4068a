/*
 * Four checks. A fling through ScrollingLogic with a nested-scroll parent returns the correct
 * velocity. ScaledValueLambda returns small values at once and decays large ones in virtual time.
 * DispatchedLoadTask turns press and release sequences into clicks and press states.
 * ToolbarMenuPresenter notifies a Window.Callback, whose calls are counted through a dynamic
 * proxy.
 */
package unnamed

import android.view.Window
import androidx.appcompat.widget.ActionMenuView
import java.lang.reflect.Proxy
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FlingPressMenuTest {
    @Test
    fun flingReturnsVelocityLessWhatIsLeftPlusPostConsumed() = runTest {
        var scrolled = 0f
        var left = 0f
        // The parent consumes nothing after a scroll. After a fling it records the leftover y
        // velocity and reports half of it as consumed.
        val parent = object : NestedScrollConnection {
            override fun onPostScroll(source: Int, consumed: Long, available: Long) = 0L
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                left = available.y
                return Velocity(0f, left / 2)
            }
        }
        // the list has 40 px to go before its end stops the fling
        val list = ScrollableState { d -> d.coerceAtMost(40f - scrolled).also { scrolled += it } }
        val logic = ScrollingLogic(list, DefaultFlingBehavior(), NestedScrollDispatcher(parent), vertical = true, reverse = false)
        // The fling starts at 1000 px/s along y.
        val result = DurationSumLambda(logic).invoke(Velocity(0f, 1000f))
        assertEquals(40f, scrolled, 0.01f)
        assertTrue(left > 0f && left < 1000f)
        // The expected result is 1000 − left + left/2. For example, if 600 px/s were left over,
        // the result would be 700.
        assertEquals(Velocity(0f, 1000f - left / 2), result)
    }

    @Test
    fun scaledValueBelowOneReturnsAtOnceAndAboveItDecays() = runTest {
        var scrolled = 0f
        val list = ScrollableState { d -> scrolled += d; d }
        // A value below one comes back unchanged, without any virtual time passing.
        assertEquals(0.5f, ScaledValueLambda(0.5f, DefaultFlingBehavior(), list, null).invoke(this, null))
        assertEquals(0L, currentTime)
        // The test coroutine's continuation is passed in, so invoke can suspend through the decay
        // and resume with the velocity that is left.
        val left = suspendCoroutineUninterceptedOrReturn<Any?> { ScaledValueLambda(420f, DefaultFlingBehavior(), list, null).invoke(this, it) }
        // exp(-4.2 t) decay: 420 / 4.2 px in all, ending near 0.1 px/s after about 2 s
        assertEquals(100f, scrolled, 0.1f)
        assertTrue((left as Float) in 0f..0.2f)
        assertTrue(currentTime in 1900L..2100L)
    }

    @Test
    fun clickFollowsAReleaseOnAnEnabledTargetAndALostReleaseCancels() = runTest {
        var clicks = 0
        val owner = ClickableNode(ClickTarget(true) { clicks++ })
        val press = PressState()
        val events = TouchEventScope()
        val task = DispatchedLoadTask(this, NoPressHandler, owner, press)
        // One PointerChange is dispatched per flag. With consumedLast set, a pressed change that
        // is already consumed follows.
        fun gesture(vararg pressed: Boolean, consumedLast: Boolean = false) {
            pressed.forEach { events.dispatch(PointerChange(it)) }
            if (consumedLast) events.dispatch(PointerChange(true).apply { consume() })
        }
        // A press and then a release on the enabled target gives one click and a released press.
        gesture(true, false)
        task.load(events)
        advanceUntilIdle()
        assertEquals(1, clicks)
        assertTrue(press.isReleased)
        // The final change is consumed, so no release is seen: the press is cancelled and no click
        // is added.
        gesture(true, consumedLast = true)
        task.load(events)
        advanceUntilIdle()
        assertEquals(1, clicks)
        assertTrue(press.isCanceled)
        assertFalse(press.isReleased)
        // With the target disabled, the release is still recorded but the click count stays at 1.
        owner.target.enabled = false
        gesture(true, false)
        task.load(events)
        advanceUntilIdle()
        assertEquals(1, clicks)
        assertTrue(press.isReleased)
    }

    @Test
    fun openingAndClosingTheMenuTellTheWindowAndReentryIsIgnored() {
        val context = RuntimeEnvironment.getApplication()
        val menu = MenuModel(context)
        var closed = 0
        var opened = 0
        lateinit var presenter: ToolbarMenuPresenter
        // onPanelClosed calls back into presenter.onCloseMenu to test re-entry. onMenuOpened
        // answers true, and every other method answers null.
        val window = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Window.Callback::class.java)) { _, method, _ ->
            if (method.name == "onPanelClosed") {
                closed++
                presenter.onCloseMenu(menu, true)
            }
            if (method.name == "onMenuOpened") opened++
            if (method.name == "onMenuOpened") true else null
        } as Window.Callback
        val menuView = ActionMenuView(context).apply { this.presenter = ActionMenuView.Presenter() }
        presenter = ToolbarMenuPresenter(ToolbarActionBar(ToolbarActionBar.ToolbarWrapper(ToolbarActionBar.Toolbar(menuView)), window), false)
        // Each outer call reaches onPanelClosed exactly once, because the nested call made from
        // inside it adds nothing. That is why the count goes 1 and then 2.
        presenter.onCloseMenu(menu, true)
        assertEquals(1, closed)
        presenter.onCloseMenu(menu, true)
        assertEquals(2, closed)
        // onOpenSubMenu's true matches the proxy's onMenuOpened answer, and the window is told
        // once.
        assertTrue(presenter.onOpenSubMenu(menu))
        assertEquals(1, opened)
    }
}

/*
 * Exercises TV control composables and key handlers against a Robolectric activity. Content is
 * composed through ComposerImpl, the resulting node tree is searched for text and painter
 * elements, and the main looper's clock is advanced by hand to drive animations. Key handlers and
 * the reflow task are called directly, and their effects are seen through focus requesters or
 * recording callbacks. The composer is disposed after each test.
 */
package unnamed

import android.os.Looper
import android.view.KeyEvent
import android.app.Activity
import com.daqsoft.cvsptv.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.runtime.State

@RunWith(RobolectricTestRunner::class)
class TvControlsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and composer.
     */
    private val composer = ComposerImpl(Robolectric.buildActivity(Activity::class.java).setup().get())
    private val box = BoxScopeInstance.INSTANCE

    /**
     * setContent passes the composer as the first argument; the second argument is ignored.
     */
    private fun compose(content: (Composer) -> Unit) = composer.setContent { c: Any?, _: Any? -> content(c as Composer) }
    /**
     * Runs whatever falls due on the main looper within the given span of its clock; this is how
     * animations advance in these tests.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun texts() = composer.root.find(TextElement::class.java)
    private fun painters() = composer.root.find(PainterElement::class.java).map { it.painter }

    @After
    fun leave() = composer.dispose()

    @Test
    fun chipComposesIconAndLabelInBothVariantsTheSecondDimmed() {
        val row = object : RowScope {}
        compose {
            TextChipContent(R.drawable.ic_video_play, "Live", 0).invoke(row, it, 0)
            TextChipContent(R.drawable.index_bg, "Hall", 1).invoke(row, it, 0)
        }
        assertEquals(2, composer.root.children.size)
        assertEquals(listOf(R.drawable.ic_video_play, R.drawable.index_bg), painters().map { it.resId })
        assertEquals(listOf("Live", "Hall"), texts().map { it.text })
        // ushr 24 keeps only the alpha byte: the first variant is opaque at 255, the second is
        // 128, about half.
        assertEquals(listOf(255, 128), texts().map { Color.toArgb(it.color) ushr 24 })
    }

    @Test
    fun videoCardComposesImageTitleAndPlayIconAndTheLabelVariantItsText() {
        compose {
            VideoItemContent(1, FavoriteItem(title = "Gate", coverUrl = "http://127.0.0.1:1/cover.png")).invoke(box, it, 0)
            VideoItemContent(0, "Hall").invoke(box, it, 0)
        }
        // No looper time has passed yet, so the first card still shows the shared placeholder
        // painter.
        assertSame(FloatUtils.placeholder, painters()[0])
        assertEquals(R.drawable.ic_video_play, painters()[1].resId)
        assertEquals(listOf("Gate", "Hall"), texts().map { it.text })
    }

    @Test
    fun arrowAlphaAnimatesToItsTargetAndKeepsOnWhenRecomposedWithTheSameTarget() {
        val target = StateHolders.createState(0f)
        val pass = StateHolders.createState(0)
        var alpha: State<Any?>? = null
        compose {
            // Reading pass makes the content recompose whenever pass changes, so the animation can
            // be recomposed with an unchanged target.
            pass.value
            alpha = PaginationArrowKt.rememberArrowAlpha(target.value as Float, PaginationArrowKt.defaultAlphaSpec, it)
        }
        idleFor(100)
        assertEquals(0f, alpha!!.value)
        target.value = 1f
        idleFor(50)
        val midway = alpha!!.value as Float
        assertTrue(midway > 0f && midway < 1f)
        // Forces a recomposition with the same target, 1.
        pass.value = 1
        idleFor(0)
        // The value stays at or above midway and below 1, which shows the running animation
        // carried on instead of restarting from 0.
        assertTrue(alpha!!.value as Float in midway..0.999f)
        idleFor(2000)
        assertEquals(1f, alpha!!.value)
    }

    @Test
    fun dpadMovesFocusAlongTheListAndStopsAtEitherEnd() {
        val list = List(3) { FocusRequester() }
        // Each call builds a handler for the pressed item's index over the shared list; the
        // handler returns whether it took the key.
        fun press(index: Int, code: Int, action: Int = KeyEvent.ACTION_DOWN) =
            KeyNavigationHandler(index, list).invoke(ComposeKeyEvent(KeyEvent(action, code)))
        val right = KeyEvent.KEYCODE_DPAD_RIGHT
        val left = KeyEvent.KEYCODE_DPAD_LEFT
        assertEquals(true, press(0, right))
        assertTrue(list[1].hasFocus())
        assertEquals(true, press(1, right))
        // At the last index RIGHT is not taken, and focus stays where the previous press put it.
        assertEquals(false, press(2, right))
        assertTrue(list[2].hasFocus())
        // A key release is not taken, even where a press would move focus.
        assertEquals(false, press(2, left, KeyEvent.ACTION_UP))
        assertEquals(true, press(2, left))
        assertEquals(true, press(1, left))
        assertEquals(false, press(0, left))
        assertTrue(list[0].hasFocus())
    }

    @Test
    fun toggleVariantsForwardTheirIndexOnlyOnTrue() {
        val got = ArrayList<Any?>()
        val sink = object : (Any?) -> Any? {
            override fun invoke(p1: Any?): Any? = got.add(p1)
        }
        for (variant in 0..1) {
            // Variants 0 and 1 get indices 4 and 5; each one is invoked with false and then with
            // true.
            val toggle = KeyNavigationHandler(sink, 4 + variant, variant)
            toggle.invoke(false)
            toggle.invoke(true)
        }
        assertEquals(listOf(4, 5), got)
    }

    @Test
    fun reflowTaskPassesItsDirection() {
        val moved = ArrayList<Int>()
        val stopped = ArrayList<Int>()
        fun run(wrap: Boolean, index: Int, kind: Int) =
            ListReflowTask(listOf("a", "b", "c"), wrap, index, { moved.add(it) }, { stopped.add(it) }, kind).invoke()
        run(false, 1, 0)
        run(false, 1, 1)
        run(false, 2, 1)
        run(true, 2, 1)
        // Traced: from index 1, kind 0 moves to 0 and kind 1 moves to 2. From index 2, kind 1
        // without wrap stops and reports 2, and with wrap it moves to 0.
        assertEquals(listOf(0, 2, 0), moved)
        assertEquals(listOf(2), stopped)
    }
}

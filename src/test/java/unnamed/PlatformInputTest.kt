/*
 * Checks that PointerEventConverter turns a run of MotionEvents into pointer input whose ids the
 * converter assigns itself, and that several small platform helpers give exactly the strings,
 * numbers and StrictMode behaviour asserted. The event helper builds each MotionEvent. Each
 * conversion goes through a PositionCalculator that shifts x, so screen and local positions can be
 * told apart.
 */
package unnamed

import android.os.PowerManager
import android.os.StrictMode
import android.os.Trace
import android.view.InputDevice
import android.view.MotionEvent
import com.google.android.gms.common.api.Status
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlatformInputTest {
    /**
     * Builds one pointer per id, at x = id * 10 and y = 5, with the given horizontal scroll and a
     * vertical scroll of 1. The event time is 40 plus the pointer count, so a single pointer gives
     * 41.
     */
    private fun event(action: Int, vararg ids: Int, tool: Int = MotionEvent.TOOL_TYPE_FINGER,
                      source: Int = InputDevice.SOURCE_TOUCHSCREEN, scroll: Float = 0f): MotionEvent {
        val props = ids.map { MotionEvent.PointerProperties().apply { id = it; toolType = tool } }
        val coords = ids.map {
            MotionEvent.PointerCoords().apply { x = it * 10f; y = 5f; setAxisValue(MotionEvent.AXIS_HSCROLL, scroll); setAxisValue(MotionEvent.AXIS_VSCROLL, 1f) }
        }
        return MotionEvent.obtain(0, 40L + ids.size, action, ids.size, props.toTypedArray(), coords.toTypedArray(), 0, 0, 1f, 1f, 0, 0, source, 0)
    }

    @Test
    fun motionEventsBecomePointerEventsWithStableIdsUntilACancelClears() {
        val converter = PointerEventConverter()
        // Moves every position 1 to the left, so id 5 at screen x 50 lands at local x 49.
        val toLocal = PositionCalculator { Offset.plus(it, Offset.pack(-1f, 0f)) }
        fun convert(e: MotionEvent) = converter.toPointerInput(e, toLocal)?.pointers?.map { listOf(it.id, it.down, it.type) }
        val down = converter.toPointerInput(event(MotionEvent.ACTION_DOWN, 5), toLocal)
        assertEquals(41L, down.uptime)
        assertEquals(listOf(Offset.pack(50f, 5f), Offset.pack(49f, 5f)), down.pointers[0].let { listOf(it.positionOnScreen, it.position) })
        // 1 shl 8 puts pointer index 1 in the action's index bits, so the new pointer is the
        // second; platform ids 5 and 7 come out as 0 and 1.
        assertEquals(listOf(listOf(0L, true, 1), listOf(1L, true, 1)), convert(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl 8), 5, 7)))
        // With no index bits the index is 0, so the pointer with platform id 5 is the one that
        // goes up.
        assertEquals(listOf(listOf(0L, false, 1), listOf(1L, true, 1)), convert(event(MotionEvent.ACTION_POINTER_UP, 5, 7)))
        assertEquals(listOf(listOf(1L, true, 1)), convert(event(MotionEvent.ACTION_MOVE, 7)))
        // A cancel gives no pointer input at all.
        assertNull(convert(event(MotionEvent.ACTION_CANCEL, 7)))
        // The same platform id 7 now gets 2, not 1: after the cancel, ids keep counting up instead
        // of reusing the old mapping.
        assertEquals(listOf(listOf(2L, true, 1)), convert(event(MotionEvent.ACTION_DOWN, 7)))
        // A mouse wheel: a new device, not pressed, vertical scroll negated; deltas add up.
        val wheel = converter.toPointerInput(event(MotionEvent.ACTION_SCROLL, 0, tool = MotionEvent.TOOL_TYPE_MOUSE,
            source = InputDevice.SOURCE_MOUSE, scroll = 0.5f), toLocal).pointers[0]
        // Id 3 continues the count; the horizontal 0.5 passes through and the vertical 1 becomes
        // -1.
        assertEquals(listOf(3L, false, 2, Offset.pack(0.5f, -1f)), listOf(wheel.id, wheel.down, wheel.type, wheel.scrollDelta))
        // Adding (0, -1) to (0.5, -1) gives (0.5, -2), and the result keeps the receiver's 9 and
        // false.
        assertEquals(MouseWheelScrollDelta(Offset.pack(0.5f, -2f), 9, false),
            MouseWheelScrollDelta(wheel.scrollDelta, 9, false).plus(MouseWheelScrollDelta(Offset.pack(0f, -1f), 4, true)))
    }

    @Test
    fun smallPlatformCallsDoWhatTheirCommentsSay() {
        assertEquals("7: net down", StatusException(Status(7, "net down")).message)
        // A null status message leaves nothing after the colon.
        assertEquals("8: ", StatusException(Status(8, null)).message)
        val power = RuntimeEnvironment.getApplication().getSystemService(PowerManager::class.java)
        // The Robolectric shadow is told to report power-save mode, so the helper has a true value
        // to read.
        shadowOf(power).setIsPowerSaveMode(true)
        assertTrue(PlatformUtils.isPowerSaveEnabled(power))
        assertEquals("en-US", PlatformUtils.localeTag(Locale.US))
        val written = mutableListOf<Any?>()
        FrameTypeWriter().writeTo { type, payload -> written.addAll(listOf(type, payload)) }
        assertEquals(listOf(8, null), written)
        // -1 read as unsigned is 2^64 - 1, which rounds to the double 2^64.
        assertEquals(1.8446744073709552E19, VideoCoverComposables.toUnitDouble(-1L), 0.0)
        // A strict policy is set first, so that both the LAX policy seen inside the block and its
        // restoring afterwards can be observed.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectAll().build())
        assertEquals(StrictMode.ThreadPolicy.LAX.toString(), VideoCoverComposables.callWithLaxStrictMode { StrictMode.getThreadPolicy().toString() })
        assertNotEquals(StrictMode.ThreadPolicy.LAX.toString(), StrictMode.getThreadPolicy().toString())
        VideoCoverComposables.beginTrace("x".repeat(200)) // longer than Trace allows: cut, not thrown
        // Closes the section begun above, so the thread's trace sections stay balanced.
        Trace.endSection()
    }
}

/*
 * Tests the video wall composable and the cover pieces it uses. Each test composes them through
 * ComposerImpl on a Robolectric activity, advances the main looper's clock, and reads back the
 * player views, texts and placeholder painters in the node tree. The wall helper routes the start
 * and error callbacks into the started and errors lists, which the tests then compare. One test
 * runs a loopback HTTP server so that a cover image can actually load on other threads.
 */
package unnamed

import android.os.Looper
import android.app.Activity
import com.daqsoft.cvsptv.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class VideoWallTest {
    private val composer = ComposerImpl(Robolectric.buildActivity(Activity::class.java).setup().get())
    /**
     * The three items use different schemes, so each slot's player can be matched to its url.
     */
    private val urls = listOf("http://127.0.0.1:1/0.m3u8", "rtsp://127.0.0.1:1/1", "file:///2.mp4")
    private val started = ArrayList<List<Any?>>()
    private val errors = ArrayList<Any?>()

    private fun compose(content: (Composer) -> Unit) = composer.setContent { c: Any?, _: Any? -> content(c as Composer) }
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun players() = composer.root.find(ViewElement::class.java).map { it.view as StandardGSYVideoPlayer }
    private fun texts() = composer.root.find(TextElement::class.java).map { it.text }
    private fun placeholders() = composer.root.find(PainterElement::class.java).map { it.painter.resId }

    /**
     * extra is called inside the composition, so a state read there makes the wall recompose when
     * that state changes.
     */
    private fun wall(items: List<String>, selected: Int, preload: Int, extra: () -> Int? = { null }, coverUrl: String? = null) = compose {
        VideoCoverComposables.IndexedItemList(
            items, selected, preload, Modifier.Companion, coverUrl, "Hall", extra(),
            { p: Any?, u: Any?, live: Any? -> started.add(listOf(p, u, live)) }, null, BiCallback { _, u -> errors.add(u) }, it, 0
        )
    }

    @After
    fun leave() = composer.dispose()

    @Test
    fun wallComposesTheWrappedWindowWithAValidExtraAndPlaysTheSelectedSlot() {
        val extra = StateHolders.createState(1)
        wall(urls, 7, 1, { extra.value as Int })
        idleFor(100)
        // With selected 7, preload 1 and extra 1 over three items, the players hold url 2, url 0
        // and url 1 in that order, and only the first one plays.
        assertEquals(listOf(urls[2], urls[0], urls[1]), players().map { it.url })
        assertEquals(listOf(true, false, false), players().map { it.isInPlayingState })
        // Raising extra to 3 recomposes the wall down to two players.
        extra.value = 3
        idleFor(0)
        assertEquals(listOf(urls[2], urls[0]), players().map { it.url })
    }

    @Test
    fun coverHidesOnceTheSelectedSlotPlaysTheStartIsToldOnceAndLeavingReleasesThePlayer() {
        wall(urls, 0, 0)
        idleFor(100)
        val player = players().single()
        // Until playback starts, the selected slot shows the index_bg placeholder and the Hall
        // label.
        assertEquals(listOf(R.drawable.index_bg), placeholders())
        assertEquals(listOf("Hall"), texts())
        idleFor(2000)
        // After 2000 ms the start has been reported exactly once, as position 0, its url and true,
        // and the cover and label are gone.
        assertEquals(listOf(listOf(0, urls[0], true)), started)
        assertEquals(emptyList<Int>(), placeholders())
        assertEquals(emptyList<String>(), texts())
        // Disposing the composition removes the player's node, and the test expects the player to
        // be released.
        composer.dispose()
        assertTrue(player.isReleased)
    }

    @Test
    fun aFailingUrlIsRetriedAfterADelayAFewTimes() {
        wall(listOf("bad://0"), 0, 0)
        idleFor(100)
        // The first failure is reported as soon as the wall composes.
        assertEquals(listOf("bad://0"), errors)
        // One retry delay later, the url has been tried again and failed again.
        idleFor(CoverStateEffect.RETRY_DELAY_MS)
        assertEquals(2, errors.size)
        // Ten delays leave room for every retry; the error count stops at the first attempt plus
        // MAX_RETRIES.
        idleFor(10 * CoverStateEffect.RETRY_DELAY_MS)
        assertEquals(1 + CoverStateEffect.MAX_RETRIES, errors.size)
        assertEquals(emptyList<Any?>(), started)
    }

    @Test
    fun infoTextDrawsItsTextAndNothingWhenBlank() {
        compose {
            VideoCoverComposables.InfoText("Gate", Modifier.Companion, it, 0)
            // A blank string and null both draw nothing.
            VideoCoverComposables.InfoText(" ", Modifier.Companion, it, 0)
            VideoCoverComposables.InfoText(null, Modifier.Companion, it, 0)
        }
        assertEquals(listOf("Gate"), texts())
    }

    @Test
    fun coverUrlShowsTheShimmerThenTheLoadedImageThroughPlayerContentAndTheInfoText() {
        // The PNG is 3 by 2, so a loaded bitmap width of 3 proves the image came from this server.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // Port 0 lets the system pick a free loopback port.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/c.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { b -> b.write(png) } }
        server.start()
        try {
            wall(urls, 0, 0, coverUrl = "http://127.0.0.1:${server.address.port}/c.png")
            // Right after composing, a Brush modifier marks the shimmer, and no text is shown yet.
            assertTrue(composer.root.find(Modifier.Element::class.java).any { it.args.firstOrNull() is Brush })
            assertEquals(emptyList<String>(), texts())
            var tries = 0
            // The load runs on other threads, so real time has to pass along with the looper's
            // clock; 200 rounds of 10 ms cap the wait.
            while (texts().isEmpty() && tries++ < 200) {
                Thread.sleep(10)
                idleFor(10)
            }
            val painter = composer.root.find(coil.compose.ContentPainterElement::class.java).single().painter as AsyncPainter
            assertEquals(3, painter.painter!!.bitmap.width)
            assertEquals(listOf("Hall"), texts())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun shimmerOffsetAnimates() {
        compose { VideoCoverComposables.SkeletonShimmer(Modifier.Companion, it, 0) }
        // Takes the upper 32 bits of the brush's packed start offset, the part this test expects
        // to move.
        fun offset() = composer.root.find(Modifier.Element::class.java).map { (it.args[0] as Brush).start ushr 32 }.single()
        idleFor(100)
        val first = offset()
        idleFor(300)
        assertNotEquals(first, offset())
    }
}

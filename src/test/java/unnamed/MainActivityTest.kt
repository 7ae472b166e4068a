package unnamed

import android.view.KeyEvent
import android.view.ViewGroup
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test fun startShowsTheWallWithIntroAndUpdateAndKeepsAFavourite() {
        val app = StartApp.start("tv-office-01")
        val activity = app.get()
        val intro = "The old east gate, rebuilt in stone."
        assertTrue(StartApp.runFor(3000) { activity.composer.root.find(TextElement::class.java).any { it.text == intro } })
        StartApp.runFor(1000)
        assertEquals(1L, AuthManager.instance.currentUser()?.userId)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val players = (0 until content.childCount).map { content.getChildAt(it) as StandardGSYVideoPlayer }
        assertEquals(listOf("101", "102"), players.map { it.url.substringAfterLast('/').substringBefore('.') })
        assertEquals(listOf(true, false), players.map { it.isInPlayingState })
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU))
        assertEquals(listOf("East Gate 1"), FavoriteStore.instance.getFavorites(1).map { it.title })
        app.pause().stop().destroy()
        assertTrue(players.all { it.isReleased })
    }
}

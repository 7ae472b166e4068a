/*
 * Starts the whole app through StartApp with a device id and follows one session. It checks the
 * intro text, the signed-in user, the two-player wall with only the first one playing, and
 * accepting the update dialog leading to an install intent. It then checks that key presses add a
 * favourite and switch between the wall and the favourites, and that tearing down the activity
 * releases every player seen.
 */
package unnamed

import android.app.AlertDialog
import android.view.KeyEvent
import android.view.ViewGroup
import com.daqsoft.cvsptv.MainActivity
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Every child of the content view is cast to StandardGSYVideoPlayer, so any other kind of
     * child would throw.
     */
    private fun MainActivity.players(): List<StandardGSYVideoPlayer> {
        val content = findViewById<ViewGroup>(android.R.id.content)!!
        return (0 until content.childCount).map { content.getChildAt(it) as StandardGSYVideoPlayer }
    }

    /**
     * Keeps the file name without its path or extension, so a url ending in "/102.m3u8" gives
     * "102".
     */
    private fun List<StandardGSYVideoPlayer>.ids() = map { it.url.substringAfterLast('/').substringBefore('.') }

    @Test fun startShowsTheWallWithIntroInstallsTheUpdateAndSwitchesToAFavourite() {
        val app = StartApp.start("tv-office-01")
        val activity = app.get()
        val intro = "The old east gate, rebuilt in stone."
        assertTrue(StartApp.waitFor { activity.composer.root.find(TextElement::class.java).any { it.text == intro } })
        StartApp.runFor(1000)
        assertEquals(1L, AuthManager.instance.currentUser()?.userId)
        assertEquals(listOf("101", "102"), activity.players().ids())
        assertEquals(listOf(true, false), activity.players().map { it.isInPlayingState })
        assertTrue(StartApp.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(StartApp.waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals("content://com.daqsoft.cvsptv.fileprovider/cache/update.apk", shadowOf(activity).nextStartedActivity.data.toString())
        // Right moves the selection to the second item, and Menu toggles it into user 1's
        // favourites. The wall then moves along to 102 and 103.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU))
        StartApp.runFor(100)
        assertEquals(listOf("East Gate 2"), FavoriteStore.instance.getFavorites(1).map { it.title })
        assertEquals(listOf("102", "103"), activity.players().ids())
        // Down shows the favourites as a one-player list, and Up brings back the two-player wall.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        StartApp.runFor(100)
        val favourites = activity.players()
        assertEquals(listOf("102"), favourites.ids())
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP))
        StartApp.runFor(100)
        val players = activity.players()
        assertEquals(listOf("101", "102"), players.ids())
        // The activity is destroyed after pause and stop. Both sets of players, including the
        // favourites list no longer on screen, must then be released.
        app.pause().stop().destroy()
        assertTrue((favourites + players).all { it.isReleased })
    }
}

package unnamed

import android.app.AlertDialog
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.daqsoft.cvsptv.MainActivity
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The host's part of a run: the stand-in server, the device's id, the main looper's clock and a remote's
 * keys. `mvn test -Dtest=StartApp` starts the app, runs it a few seconds, sends keys and prints the screen
 * each time it changes, the views, the dialog, the favourites and the log.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test fun run() {
        ShadowLog.stream = System.out
        val activity = start().get()
        var screen = ""
        val printChanges = {
            val now = activity.composer.root.toString()
            if (now != screen) println("== screen ==\n$now").also { screen = now }
            false
        }
        runFor(3000, printChanges)
        for (key in listOf(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_MENU)) {
            println("== key $key ==")
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            runFor(1000, printChanges)
        }
        println("== views ==")
        printViews(activity.window.decorView, "")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog?
        println("== dialog ==\n" + dialog?.let { "showing=${it.isShowing} ${shadowOf(it).title}: ${shadowOf(it).message}" })
        println("== favourites ==\n" + FavoriteStore.instance.getFavorites(AuthManager.instance.currentUser()?.userId))
    }

    private fun printViews(view: View, indent: String) {
        println(indent + view.javaClass.simpleName + ((view as? StandardGSYVideoPlayer)?.let { " url=${it.url} playing=${it.isInPlayingState}" } ?: ""))
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), "$indent  ")
    }

    companion object {
        /** Points the app at the stand-in server, gives the device its id and starts MainActivity. */
        fun start(deviceId: String = System.getProperty("device.id", "tv-lobby-01")): ActivityController<MainActivity> {
            StandInServer.local
            Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, deviceId)
            return Robolectric.buildActivity(MainActivity::class.java).setup()
        }

        /**
         * Lets the app run for [ms] of the main looper's clock while the network answers on other threads;
         * returns early once [until] holds.
         */
        fun runFor(ms: Long, until: () -> Boolean = { false }): Boolean {
            repeat((ms / 50).toInt()) {
                Thread.sleep(10)
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                if (until()) return true
            }
            return false
        }
    }
}

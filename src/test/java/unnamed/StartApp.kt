package unnamed

import android.app.AlertDialog
import android.content.Intent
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
 * keys. `mvn test -Dtest=StartApp` starts the app, waits for the network, sends keys (MENU makes the selected
 * monitor a favourite, RIGHT moves the selection, DOWN switches the wall to the favourites), lets the carousel
 * run past its dwell, confirms the update dialog, and prints the screen and the dialog each time they change,
 * the views, the installer intent, the favourites and the log.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test fun run() {
        ShadowLog.stream = System.out
        val activity = start().get()
        var screen = ""
        var shownDialog = ""
        val printChanges = {
            val now = activity.composer.root.toString()
            if (now != screen) println("== screen ==\n$now").also { screen = now }
            val dialog = (ShadowDialog.getLatestDialog() as AlertDialog?)?.let {
                "showing=${it.isShowing} ${shadowOf(it).title}: ${shadowOf(it).message} confirm=${it.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled}"
            }.toString()
            if (dialog != shownDialog) println("== dialog ==\n$dialog").also { shownDialog = dialog }
            false
        }
        waitFor { printChanges(); activity.composer.root.find(TextElement::class.java).isNotEmpty() && ShadowDialog.getLatestDialog() != null }
        runFor(1000, printChanges)
        val menu = KeyEvent.KEYCODE_MENU to "menu: favourite"
        for ((key, name) in listOf(menu, KeyEvent.KEYCODE_DPAD_RIGHT to "right", menu, KeyEvent.KEYCODE_DPAD_DOWN to "down: the favourites")) {
            println("== key $name ==")
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            runFor(1000, printChanges)
            println("== favourites ==\n" + FavoriteStore.instance.getFavorites(AuthManager.instance.currentUser()?.userId).map { it.title })
        }
        println("== the carousel's dwell ==")
        runFor(12000, printChanges)
        println("== views ==")
        printViews(activity.window.decorView, "")
        println("== confirm the update ==")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var installer: Intent? = null
        waitFor { printChanges(); installer = shadowOf(activity).nextStartedActivity; installer != null }
        println("== installer ==\n${installer?.action} ${installer?.data} ${installer?.type}")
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

        /**
         * Lets the network answer on other threads, running what falls due on the main looper with its clock
         * held, until [until] holds or [realMs] of real time pass.
         */
        fun waitFor(realMs: Long = 20_000, until: () -> Boolean): Boolean {
            val end = System.nanoTime() + realMs * 1_000_000
            while (System.nanoTime() < end) {
                ShadowLooper.idleMainLooper()
                if (until()) return true
                Thread.sleep(10)
            }
            return false
        }
    }
}

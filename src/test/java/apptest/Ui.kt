package apptest

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.browser.PrefsStore
import app.browser.SessionClock
import com.video.player.easy.downloader.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// What the job tests of several areas share: idling the main looper, waiting, Room work off the main
// thread, and finding or tapping views by their text.

fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Idles up to 100 s of looper time, and at least 20 s of wall time when the machine is slow. */
fun waitFor(done: () -> Boolean): Boolean {
    val end = System.nanoTime() + 20_000_000_000L
    var i = 0
    while (i++ < 100 || System.nanoTime() < end) { idle(); if (done()) return true; Thread.sleep(50) }
    return done()
}

/** Room refuses the main thread: the app's DAO calls run on a worker, as the app's do. */
fun <T> io(block: () -> T): T { var r: Result<T>? = null; Thread { r = runCatching(block) }.apply { start(); join() }; return r!!.getOrThrow() }

fun find(v: View, test: (View) -> Boolean): View? {
    if (test(v)) return v
    if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
    return null
}

fun shows(root: View, text: String) = find(root) { it.isShown && it is TextView && it.text.toString() == text } != null

/** Taps the nearest clickable view around the text [text]. */
fun tap(root: View, text: String) {
    var v: View? = find(root) { it is TextView && it.text.toString() == text }!!
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    v!!.performClick()
    idle()
}

val app: Application get() = RuntimeEnvironment.getApplication()

/** A returning user (welcome and consent done) opens MainActivity. */
fun main(): MainActivity {
    PrefsStore.putValue(true, "fbzpxqjVLM")
    PrefsStore.putValue(true, "fDmOSSPdTx")
    return open(MainActivity::class.java).also {
        // With the stand-in server up, the start signs in and the user id (uin) changes: rows are added after.
        if (System.getProperty(config.ApiConfig.PROPERTY) != null) waitFor { SessionClock.currentUin() != -1L }
    }
}

fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
    Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

/** Opens the activity [from] started last. */
fun follow(from: Activity, next: Intent = shadowOf(from).nextStartedActivity!!): Activity {
    @Suppress("UNCHECKED_CAST")
    return open(Class.forName(next.component!!.className) as Class<Activity>, next)
}

fun <T : DialogFragment> dialog(activity: FragmentActivity, cls: Class<T>): T =
    activity.supportFragmentManager.fragments.filterIsInstance(cls).last { it.isAdded }

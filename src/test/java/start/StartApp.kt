package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start command (host part only): the Application from the manifest, the launcher Activity as
 * the launcher starts it, on to the screens it opens; prints their texts and writes screenshots
 * under target/, with the app's server stand-in up and shown ads closed as a user closes them. Run: mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : apptest.AppProcess() {
    companion object {
        /** The app's server stand-in (stubs/), which the app is pointed at before it starts. */
        @BeforeClass @JvmStatic
        fun server() { println("Server: ${vip.StandInServer.start()}") }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        var step = 0
        while (intent != null && step < 4) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            var next: Intent? = null
            // Wait like a user: let timers and animations run, close a shown ad, tick a privacy box, tap Start.
            for (second in 0 until 30) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                // Intents for other packages (the permission prompt) are passed over.
                while (next == null) {
                    val started = shadowOf(activity).nextStartedActivity ?: break
                    if (started.component?.packageName == app.packageName) next = started
                }
                if (next != null) break
                ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { ad ->
                    val close = find(ad.window!!.decorView) { it is Button && it.text.toString() == "Close" && it.isShown } ?: return@forEach
                    println("  ad shown: ${texts(ad.window!!.decorView).joinToString(" | ")}; closed")
                    close.performClick()
                }
                val root = activity.window.decorView
                val box = find(root) { it is CheckBox && it.isShown } as CheckBox?
                if (box != null && !box.isChecked) box.performClick()
                val startId = activity.resources.getIdentifier("btn_start", "id", app.packageName)
                if (box != null && startId != 0) activity.findViewById<View>(startId)?.takeIf { it.isShown && it.isEnabled }?.performClick()
            }
            report(activity, "start-${++step}-${cls.simpleName}")
            intent = next?.takeIf { it.component?.packageName == app.packageName }
        }
    }

    private fun report(activity: Activity, name: String) {
        val root = activity.window.decorView
        println("== ${activity.javaClass.name}")
        texts(root).forEach { println("  $it") }
        val w = root.width.takeIf { it > 0 } ?: 1080
        val h = root.height.takeIf { it > 0 } ?: 1920
        if (root.width == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, w, h)
        }
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File("target/$name.png")
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: ${out.path}")
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(v: View, test: (View) -> Boolean): View? {
        if (test(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
        return null
    }
}

package ext

import android.app.Activity
import android.view.View

/** A click listener that ignores taps within 500 ms of the last one on the same view. */
fun View.setSafeOnClickListener(action: (View) -> Unit) {
    var last = 0L
    setOnClickListener { v ->
        val now = System.currentTimeMillis()
        if (now - last >= 500L) {
            last = now
            action(v)
        }
    }
}

/** Colours the status bar of this screen. */
fun Activity.applyStatusBarColor(color: Int) {
    window.statusBarColor = color
}

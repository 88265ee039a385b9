package app.dialog

import android.view.View
import app.screenshot.TabNavigator
import kotlin.jvm.internal.Ref

/**
 * The timestamp holder is passed in, so listeners built with the same LongRef share one debounce
 * window.
 */
class DebouncedClickListener(val lastClick : Ref.LongRef, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Every click restarts the 500 ms window; only a click after a pause takes effect
        val now = System.currentTimeMillis()
        val elapsed = now - lastClick.element
        lastClick.element = now
        if (elapsed < 500) return
        when {
            // Only mode 2 does anything; any other mode just updates the timestamp, as the dialog
            // background's mode 0 does.
            mode == 2 -> {
                TabNavigator.browserState?.webView?.reload()
            }

        }

    }
}

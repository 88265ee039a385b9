package app.detect.dialog

import android.view.View

/** A click listener that drops a click coming within 500 ms of the previous one. */
abstract class DebouncedClickListener : View.OnClickListener {
    private var lastClick = 0L

    abstract fun onDebouncedClick(view: View)

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        if (now - lastClick < 500L) return
        lastClick = now
        onDebouncedClick(view)
    }
}

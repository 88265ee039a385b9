package app.bookmark.ui

import androidx.appcompat.widget.AppCompatImageView

/**
 * Built as a Runnable so the visibility change can be posted to run later rather than applied
 * immediately.
 */
internal class ViewVisibilityRunnable(private val view: AppCompatImageView,private val mode: Int) : Runnable {
    override fun run() {
        // mode 0 hides the view (GONE = 8), any other mode shows it (VISIBLE = 0)
        if (this.mode != 0) {
            this.view.visibility = 0
        } else {
            this.view.visibility = 8
        }
    }
}

package app.bookmark.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * Built as a Runnable so the visibility change can be posted to run later rather than applied
 * immediately.
 */
internal class ViewVisibilityRunnable(private val view: AppCompatImageView,private val mode: Int) : Runnable {
    override fun run() {
        // mode 0 hides the view, any other mode shows it
        if (this.mode != 0) {
            this.view.visibility = View.VISIBLE
        } else {
            this.view.visibility = View.GONE
        }
    }
}

/*
 * Mirrors page loading into the activity's views: progress drives the progress bar, and received
 * titles fill the title view. Both are skipped once the activity is finishing or destroyed.
 */
package app.open

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import databinding.InWebBinding
import com.video.player.easy.downloader.ui.open.InWebActivity

class InWebChromeClient(private val activity: InWebActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        val activity = activity
        if (activity.isFinishingOrDestroyed()) return
        // Failures here, such as a null binding, are swallowed so the superclass call below still
        // runs.
        try {
            var b = activity.binding!!
            val progressBar = (b as InWebBinding).progressBar
            // For example, 45 shows the bar at 45, and 100 hides it until a later load reports
            // less.
            if (newProgress < 100) {
                progressBar.setProgress(newProgress)
                progressBar.setVisibility(View.VISIBLE)
            } else {
                progressBar?.setVisibility(View.GONE)
            }
        } catch (t: Throwable) {
            // ignored
        }
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        val activity = activity
        if (activity.isFinishingOrDestroyed()) return
        // Titles are shown only on regular pages; null, empty and data:text/html titles are
        // skipped.
        if (activity.isRegularPage && title != null && title.isNotEmpty() && !title.contains("data:text/html")) {
            val b = activity.binding!!
            (b as InWebBinding).title.setText(title)
        }
    }
}

/*
 * Click listener that ignores taps arriving within 500 ms of the previous one. Otherwise it either
 * goes back (kind 0) or rechecks the network.
 */
package app.open

import android.view.View
import com.video.player.easy.downloader.ui.open.InWebActivity
import kotlin.jvm.internal.Ref

class DebouncedClickListener(
    private val timestamp: Ref.LongRef,
    private val activity: InWebActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val now = System.currentTimeMillis()
                val delta = now - timestamp.element
                // The timestamp is updated even for ignored taps, so a burst keeps being ignored.
                // Example: with a last tap at 1000, a tap at 1300 (delta 300) is ignored and a tap
                // at 1900 (delta 600) runs.
                timestamp.element = now
                if (delta >= 500L) {
                    activity.onBackPressed()
                }
            }
            else -> {
                val now = System.currentTimeMillis()
                val delta = now - timestamp.element
                timestamp.element = now
                if (delta >= 500L) {
                    activity.checkNetwork()
                }
            }
        }
    }
}

package app.download.callbacks

import android.view.View
import com.video.player.easy.downloader.ui.main.tabs.MeTabFragment
import kotlin.jvm.internal.Ref

/**
 * Click listener that drops clicks arriving within 500 ms of the previous one
 * and passes the rest on to the fragment.
 */
internal class DebouncedClickListener(
    private val timestampHolder: Ref.LongRef,
    private val fragment: MeTabFragment,
    @Suppress("UNUSED_PARAMETER") private val caseIndex: Int
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        val now = System.currentTimeMillis()
        val delta = now - timestampHolder.element
        // The timestamp is updated even for dropped clicks, so a steady stream of taps under 500
        // ms apart keeps being dropped until a 500 ms gap occurs.
        timestampHolder.element = now
        if (delta >= 500L) {
            fragment.handleClick(view)
        }
    }
}

package app.download.callbacks

import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import kotlinx.coroutines.flow.FlowCollector

/** The download list's refresh signal: the rows are redrawn and the buttons updated. */
class PendingDownload(private val fragment: DownloadTabFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val activity = fragment.activity
        if (activity == null || activity.isDestroyed || activity.isFinishing) return
        fragment.requireBinding().recyclerView.adapter?.notifyDataSetChanged()
        fragment.updateButtons()
    }
}

/*
 * Feeds each value of the view model's state flow into a DownloadListCollector built for the
 * fragment, suspending while it collects.
 */
package app.download.callbacks

import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment

suspend fun DownloadStateCollector(fragment: DownloadTabFragment) {
    val viewModel = fragment.getViewModel()
    val stateFlow = viewModel.state
    val listener = DownloadListCollector(fragment)
    stateFlow.collect(listener)
}

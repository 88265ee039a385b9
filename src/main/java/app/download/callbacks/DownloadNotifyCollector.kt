/*
 * Collects the view model's notifications into a PendingDownload listener built for the fragment,
 * suspending while it collects. It returns at once when the host activity is null, destroyed or
 * finishing.
 */
package app.download.callbacks

import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment

suspend fun DownloadNotifyCollector(fragment: DownloadTabFragment) {
    val activity = fragment.getActivity()
    if (activity == null || activity.isDestroyed || activity.isFinishing) return
    val viewModel = fragment.getViewModel()
    val notifications = viewModel.notifications
    val listener = PendingDownload(fragment)
    notifications.collect(listener)
}

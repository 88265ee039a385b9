/*
 * Shows the download dialog, but only while the fragment is attached.
 */
package app.download.callbacks

import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment

suspend fun WebViewTabFragment.showNameDialog() {
    if (isAdded) {
        downloadDialog?.showDialog(parentFragmentManager)
    }
}

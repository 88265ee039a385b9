/*
 * After the playlist data changes, redraws the pager's adapter, recomputes its total size and
 * closes any open loading dialog.
 */
package app.download.callbacks

import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment

suspend fun PlayerTabFragment.refreshPlayerTab() {
    val videoAdapter = PlayerTabFragment.bindingOf(this).playerPager.adapter as PlaylistAdapter
    videoAdapter.notifyDataSetChanged()
    videoAdapter.updateTotalSize()
    loadingDialog?.dismiss()
}

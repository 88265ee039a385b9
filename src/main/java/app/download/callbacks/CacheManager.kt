package app.download.callbacks

import app.bookmark.PlaybackSettings
import app.download.tasks2.MoveToDownloadsCoroutine
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment

/** The player tab's menu runs the move under this name. */
internal suspend fun MoveToDownloadsCoroutine.run() = invokeSuspend()

/** The folder action of the player tab's menu: imports [file] into the private folder, then closes the tab's loading dialog. */
internal class CacheManager(private val file: PlaybackSettings, private val fragment: PlayerTabFragment) {
    suspend fun run() = MoveToDownloadsCoroutine(file) { fragment.loadingDialog?.dismiss() }.run()
}

package app.browser

import android.content.ClipboardManager
import com.video.player.easy.downloader.app.BaseApplication

/**
 * Clipboard listener: a new clip marks a refresh, so the main screen's next resume runs its
 * clipboard check and can offer to download a copied link.
 */
class PendingDownload : ClipboardManager.OnPrimaryClipChangedListener {
    override fun onPrimaryClipChanged() {
        if (!BaseApplication.clipboardCheckBlocked) BaseApplication.needRefresh = true
    }
}

/*
 * Implements WebChromeClientCallbacks for a BrowserController, and only page-finished does any
 * work. That callback stores the finished page's registrable domain in the controller's shared
 * currentUrl. It then passes the full url to FileNameUtils.checkUrl together with a
 * LanguageRegistry built from the owner. Every other callback is an empty body, so those events
 * from the chrome client are dropped here.
 */
package app.browser2

import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import app.browser.UrlUtils
import com.video.player.easy.downloader.ui.file.FileNameUtils

class BrowserCallbacks(
    private val owner: BrowserController
) : WebChromeClientCallbacks {
    override fun onConsoleMessage(message: String?, url: String) {
    }

    override fun onDownloadStart(
        size: Int,
        path: String,
        title: String,
        url: String
    ) {
    }

    override fun onFileChooser(filePathCallback: ValueCallback<Array<Uri>>) {
    }

    override fun onConfirmPermissionRequest(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
    }

    override fun onHideCustomView() {
    }

    override fun onPageFinishedLoading(url: String) {
        // currentUrl sits on the companion, so each finished page in any browser overwrites the
        // value for all readers; only the domain part is kept, not the path.
        BrowserController.Companion.currentUrl = UrlUtils.getRegistrableDomain(url)
        FileNameUtils.checkUrl(url, LanguageRegistry(owner, 4))
    }

    override fun onPermissionRequestResult(permissionGranted: Boolean) {
    }

    override fun onFindEvent(
        type: Int,
        current: Int,
        total: Int
    ) {
    }

    override fun onQuotaExceeded(url: String, quota: Long) {
        DownloadSource.WEB
    }

    override fun onReceivedProgress(progress: Int) {
    }

    override fun onReceivedTitle(title: String) {
    }

    override fun onShowCustomView() {
    }
}

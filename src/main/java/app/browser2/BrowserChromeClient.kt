/*
 * WebChromeClient that passes page events to an optional WebChromeClientCallbacks listener and
 * records browsing history. Titles build NavigationItem entries, which are kept in lastItem and
 * written through the BrowserDB dao on AppScope coroutines. Favicons are saved as PNG files, and
 * touch icons are attached to the last entry. The incognito flag stops the database writes and the
 * title cache, but not the listener calls or the favicon file. Full-screen video hides
 * contentContainer and shows customViewContainer, which the host assigns beforehand.
 */
package app.browser2

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.bookmark.NavigationItem
import app.browser.AppScope
import app.browser.ImageStorage
import app.media.parse2.DownloadConfig
import app.report.EventReporter
import app.report.ReportClock
import com.google.gson.internal.e_2
import com.video.player.easy.downloader.db.BrowserDB
import j0.h_2
import kotlinx.coroutines.launch
import storage.StoragePaths
import java.io.File

class BrowserChromeClient : WebChromeClient() {
    var incognito = false
    var listener: WebChromeClientCallbacks? = null
    /**
     * Most recent history entry built from a title; used to drop repeated titles and as the entry
     * that touch icons are saved against.
     */
    var lastItem: NavigationItem? = null

    /**
     * Both containers are optional; when either is null its visibility change is skipped.
     */
    var contentContainer: ViewGroup? = null
    var customViewContainer: ViewGroup? = null

    /**
     * Makes blocking dao calls, so callers launch it on AppScope; about:blank is never stored, and
     * updateTime is stamped before the duplicate check.
     */
    fun saveInfo(item: NavigationItem) {
        if ("about:blank" != item.url) {
            item.updateTime = ReportClock.currentTime()
            val historyDao = BrowserDB.getInstance().getM3u8Dao()
            val lastCreateTime = historyDao.getLatestCreateTime(item.url)
            val currentTimeMillis = System.currentTimeMillis()
            // Skip the entry when the same url was recorded less than two seconds ago
            if (lastCreateTime == null || currentTimeMillis - lastCreateTime > 2000L) {
                historyDao.insert(item)
            }
        }
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        super.onGeolocationPermissionsShowPrompt(origin, callback)
        // Any exception during the check counts as -1, so the prompt falls through to the listener
        // as if denied.
        val permission = try {
            h_2.checkSelfPermission(
                e_2.k(),
                "android.permission.ACCESS_FINE_LOCATION"
            )
        } catch (error: Exception) {
            error.printStackTrace()
            -1
        }

        if (permission == PackageManager.PERMISSION_GRANTED) {
            // Grants the origin for this request only; the third argument false means the decision
            // is not retained.
            callback?.invoke(origin, true, false)
        } else {
            // The listener receives the callback and is expected to answer it after asking the
            // user.
            listener?.onConfirmPermissionRequest(
                origin,
                callback
            )
        }
    }

    override fun onHideCustomView() {
        // Undoes onShowCustomView in reverse; removeAllViews leaves the container empty for the
        // next full-screen view.
        listener?.onPermissionRequestResult(false)
        contentContainer?.visibility = View.VISIBLE
        customViewContainer?.visibility = View.GONE
        customViewContainer?.removeAllViews()
        super.onHideCustomView()
    }

    override fun onJsAlert(
        view: WebView,
        url: String,
        message: String?,
        result: JsResult?
    ): Boolean {
        // Only alerts from the local asset host with the event prefix are consumed; all others get
        // the default dialog.
        if (url.contains("appassets.androidplatform.net") &&
            message?.startsWith("::js_event:") == true
        ) {
            // Example: "::js_event:guideDownloadTipShow" gives "guideDownloadTipShow"; other event
            // names are confirmed without a report.
            val eventType = message.substringAfter("::js_event:", message)
            if (eventType == "guideDownloadTipShow") {
                EventReporter.reportEvent("ED_Tutorial_guide_show", null)
            } else if (eventType == "guideDownloadTipHide") {
                EventReporter.reportEvent("ED_Tutorial_guide_off", null)
            }
            // Confirming lets the page's alert() return, and returning true stops WebView from
            // showing its own dialog.
            result?.confirm()
            return true
        }
        return super.onJsAlert(view, url, message, result)
    }

    override fun onProgressChanged(
        view: WebView?,
        newProgress: Int
    ) {
        super.onProgressChanged(view, newProgress)
        listener?.onReceivedProgress(newProgress)
    }

    override fun onReceivedIcon(
        view: WebView?,
        icon: Bitmap?
    ) {
        // runCatching swallows any file or storage failure, so a bad icon is silently skipped.
        runCatching {
            icon?.let { bitmap ->
                view?.let { webView ->
                    webView.url?.let { url ->
                        val fileName = "${url.hashCode()}.png"
                        // Uses the external "icon" files directory, falling back to
                        // StoragePaths.appDataDirectory when external storage is unavailable.
                        val iconPath = (
                            e_2.k()
                                .getExternalFilesDir("icon")
                                ?.absolutePath ?:
                                StoragePaths.appDataDirectory
                        ) + (File.separator + fileName)
                        val path = File(iconPath)
                        // An existing file is reused without overwriting and counts as success.
                        val success = path.exists() || ImageStorage.save(
                            bitmap,
                            path.parent,
                            fileName
                        )
                        if (success && !incognito) {
                            // The url is read here, on the calling thread, before the coroutine
                            // runs.
                            val currentUrl = webView.url
                            AppScope.launch {
                                saveMediaRecord(currentUrl, iconPath)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onReceivedTitle(
        view: WebView?,
        title: String?
    ) {
        super.onReceivedTitle(view, title)
        // Titles that are just a url or "blank" are not shown, but they still go on to the cache
        // and history below.
        if (title?.startsWith("http://") != true &&
            title?.startsWith("https://") != true &&
            title != "blank"
        ) {
            title?.let {
                listener?.onReceivedTitle(it)
            }
        }
        // Incognito stops here, so neither the title cache nor history is touched.
        if (incognito) return
        val currentUrl = view?.url ?: return
        if (title?.isNotEmpty() == true) {
            // Empty titles are not cached, so an earlier title for the same url stays.
            DownloadConfig.titles[currentUrl] = title
        }
        if (currentUrl.startsWith("about:blank")) {
            return
        }
        val history = NavigationItem().apply {
            // A 300-character title keeps its first 255 characters; a null or empty title becomes
            // " ", so name[0] below always exists (for example "News" gives uuid "N").
            name = title?.takeIf { it.isNotEmpty() }?.let { name ->
                name.take(255).takeIf { it.isNotEmpty() }
            } ?: " "
            url = currentUrl
            uuid = name[0].toString()
        }
        // The same name and url within 1000 ms replace lastItem without a database write.
        lastItem?.let { last ->
            if (last.name == history.name && last.url == history.url) {
                val timeDiff = history.updateTime - last.updateTime
                if (timeDiff < 1000) {
                    lastItem = history
                    return
                }
            }
        }
        lastItem = history
        AppScope.launch {
            saveInfo(history)
        }
    }

    override fun onReceivedTouchIconUrl(
        view: WebView?,
        url: String?,
        precomposed: Boolean
    ) {
        if (incognito) {
            return
        }
        // Touch icons that arrive before any title has built an entry are dropped.
        val historyItem = lastItem ?: return
        val webView = view ?: return
        val iconUrl = url ?: return
        val currentUrl = webView.url
        AppScope.launch {
            saveUrl(
                historyItem,
                currentUrl,
                iconUrl
            )
        }
    }

    override fun onShowCustomView(
        view: View?,
        callback: CustomViewCallback?
    ) {
        listener?.onPermissionRequestResult(true)
        // The reverse of onHideCustomView: the page is hidden and the video view goes into the
        // custom container.
        contentContainer?.visibility = View.GONE
        customViewContainer?.visibility = View.VISIBLE
        view?.let { customViewContainer?.addView(it) }
        super.onShowCustomView(view, callback)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // Returning true claims the request, so the listener takes over filePathCallback.
        listener?.onFileChooser(filePathCallback)
        return true
    }
}

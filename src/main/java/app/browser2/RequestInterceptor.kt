/*
 * Inspects one web resource request against the page the web view is showing. It collects request
 * urls per page domain and passes new ones to the client's video detection, or to a direct
 * download when the url ends in a video extension. Shared state lives on the `VideoWebViewClient`
 * owner and in `DownloadConfig`, and all of it is reset whenever the page domain changes.
 */
package app.browser2

import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.browser.UrlUtils
import app.download.DetectedUrlEvent
import app.download.UrlTitle
import app.media.parse2.DownloadConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun interceptRequest(owner: VideoWebViewClient, request: WebResourceRequest?, view: WebView) {
    // Every path ends in `break` or `return`, so each loop body runs once.
    while (true) {
        var urlRef = Ref.ObjectRef<String>()
        // The web view's url is read on the main dispatcher because `WebView` methods must be
        // called on its UI thread.
        withContext(Dispatchers.Main) { urlRef.element = view.url }
            val pageUrl = urlRef.element
            if (pageUrl == "about:blank") break
            if (!UrlUtils.isValidUrl(pageUrl)) break
            val baseUrl = owner.currentUrl ?: return
            val requestUrl = request?.url ?: return

            val pageDomain = UrlUtils.getRegistrableDomain(pageUrl)
            val pendingSet = owner.pendingPaths

            // A new page domain resets everything collected for the previous page.
            while (true) {
                // Compares the current page domain with the one stored on the owner. On a change,
                // the per-page sets are cleared, any running scan job is cancelled and the new
                // domain is stored.
                if (owner.lastAssetUrl != pageDomain) {
                    pendingSet.clear()
                    DownloadConfig.pendingUrls.clear()
                    DownloadConfig.parsedUrls.clear()
                    DownloadConfig.failedUrls.clear()
                    owner.visitedPaths.clear()
                    val scanJob = DownloadConfig.scanJob
                    scanJob?.cancel(null)
                    DownloadConfig.seenUrls.clear()
                    DownloadConfig.clearCache()
                    DownloadConfig.clearCache()
                    owner.lastAssetUrl = pageDomain
                }
                break
            }

            if (app.browser2.UrlUtils.isBlockedUrl(owner.lastAssetUrl) || app.browser2.UrlUtils.isBlockedUrl(baseUrl)) break

            // Each request url is processed once per page. A repeat only posts a `UrlTitle` for
            // the page, and only if `DownloadConfig` reports the url as handled.
            if (pendingSet.contains(requestUrl.toString())) {
                if (DownloadConfig.isHandled(requestUrl.toString())) {
                    val classId = UrlTitle::class.java.getName()
                    val rec = androidx.appcompat.app.b_2.v(classId)
                    rec.e(UrlTitle(pageUrl.toString(), null))
                }
                break
            }
            pendingSet.add(requestUrl.toString())
            val detectedRecord = androidx.appcompat.app.b_2.v(DetectedUrlEvent::class.java.getName())
            detectedRecord.e(DetectedUrlEvent())

            val title = UrlUtils.extensionIfValid(UrlUtils.getLastPathSegment(requestUrl.toString()))

            // An empty derived value (no valid extension on the last path segment) schedules
            // `DeferredRunnable` case 0 on the view's thread, but processing still continues.
            if (title.isEmpty()) {
                view.post(DeferredRunnable(0, owner, view))
            }

            val pageTitle = pageUrl.toString()
            // A true result means the client claimed the request, and the extension check is
            // skipped.
            val detected = owner.detectVideoUrl(requestUrl.toString(), pageTitle, view, request?.requestHeaders)
            if (detected) break

            if (UrlUtils.isVideoUrl(title)) {
                // A stream that `shouldSkipStream` reports for this page is not downloaded again.
                val isDuplicate = owner.shouldSkipStream(requestUrl.toString(), pageUrl.toString())
                if (isDuplicate) break
                val downloadUrl = requestUrl.toString()
                val downloadTitle = pageUrl.toString()
                DownloadConfig.startDownload(downloadUrl, downloadTitle)
            }
            break
    }
}

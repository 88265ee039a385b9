/*
 * Handles one sniffed resource URL, using the WebView's current page URL as the referer. If the
 * registrable domain of the sniffer's current URL differs from the stored one, it resets the
 * pending set and the DownloadConfig lists. Each new URL goes first to the sniffer's detector; if
 * that fails, a video extension check decides whether to add it.
 */
package app.browser2

import android.webkit.WebView
import app.browser.UrlUtils
import app.media.parse2.DownloadConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sniffPageFlow(url: String?, webView: WebView?, sniffer: VideoWebViewClient) {
    if (url == null) return
    
    var pageUrl: String? = null
    // WebView.url is read on the main thread; a null WebView or URL ends the flow.
    withContext(Dispatchers.Main) {
        pageUrl = webView?.url
    }
    val referer = pageUrl ?: return
    if (!UrlUtils.isValidUrl(referer)) return
    
    val currentUrl = sniffer.currentUrl
    val registrableDomain = UrlUtils.getRegistrableDomain(currentUrl)
    val isDomainChanged = sniffer.lastAssetUrl != registrableDomain
    
    if (isDomainChanged) {
        sniffer.pendingPaths.clear()
        sniffer.lastAssetUrl = registrableDomain
        
        DownloadConfig.detectedUrls.clear()
        DownloadConfig.detectedMedia.clear()
        DownloadConfig.detectedRequests.clear()
        DownloadConfig.notifyChanged()
    }
    
    if (app.browser2.UrlUtils.isBlockedUrl(sniffer.lastAssetUrl) && app.browser2.UrlUtils.isBlockedUrl(referer)) return
    // Clearing on a domain change means each URL is handled once per domain.
    if (!sniffer.pendingPaths.contains(url)) {
        sniffer.pendingPaths.add(url)
        val detected = sniffer.detectVideoUrl(url, referer, webView, null)
        if (!detected) {
            val extension = UrlUtils.extensionIfValid(UrlUtils.getLastPathSegment(url))
            if (UrlUtils.isVideoUrl(extension)) {
                val shouldSkip = sniffer.shouldSkipStream(url, referer)
                if (!shouldSkip) {
                    val realUrl = url
                    val realReferer = referer
                    DownloadConfig.addDetected(realUrl, realReferer)
                }
            }
        }
    }
}

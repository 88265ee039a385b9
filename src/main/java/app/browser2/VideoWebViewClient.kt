/*
 * Watches a WebView's navigation, resource loading and error callbacks to find video URLs on the
 * pages it shows and hands them to per-host sniffers and to DownloadConfig. Resource URLs from
 * onLoadResource and shouldInterceptRequest are processed in AppScope coroutines so the WebView
 * callbacks return at once. detectVideoUrl routes a URL by substrings of the URL and of its page
 * URL, and visitedPaths drops repeats within one page. onPageStarted clears that per-page state
 * and DownloadConfig for each new page, and also hides the error overlay that showErrorView adds.
 * External schemes are caught before loading, and SSL errors queue their handlers behind a single
 * dialog.
 */
package app.browser2

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity

import app.actions.ActionRunner
import actions.DownloadManager
import app.serial.SerialHelpers
import app.browser.AppScope
import common.UrlUtils
import app.bookmark.menu.SslErrorDialog
import app.download.UrlTitle
import extractors.EspnSniffer
import extractors.LiaoningSniffer
import app.screenshot.TabNavigator
import app.media.parse2.DownloadConfig
import app.media.parse2.StreamResolver
import media.playlistCheck
import parsers.DouyinSniffer
import app.media.parse.MediaResponseParser
import scripts.ScriptRunnable
import views.ViewTask
import app.assetloader.AssetLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.file.FileNameUtils

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class VideoWebViewClient(val jsInjector: JavaScriptInject) : WebViewClient() {

    /**
     * Shared loader from TabNavigator. In shouldInterceptRequest, a non-null result from it
     * replaces the network response.
     */
    val assetLoader: AssetLoader = TabNavigator.assetLoader
    /**
     * URL from the previous doUpdateVisitedHistory call. It is compared with the next one to spot
     * a new entry, and the final fallback rule of detectVideoUrl reads it.
     */
    var lastUrl: String? = null

    /**
     * onPageFinished sets this to null after it measures the first finish of a page other than
     * about:blank, so the measurement runs once for each value set here.
     */
    var pageStartTime: Long? = -1L

    /**
     * Set by onPageStarted. While it is null, detectVideoUrl returns false and
     * doUpdateVisitedHistory skips its per-host reactions.
     */
    var currentUrl: String? = null

    /**
     * URL of the previous finished page. onPageFinished passes it to the listener together with
     * the new URL.
     */
    var lastPageUrl = ""

    var pageListener: WebChromeClientCallbacks? = null

    /**
     * The single SSL dialog now on screen. While it is set, further SSL errors only queue their
     * handler.
     */
    var sslDialog: SslErrorDialog? = null

    /**
     * Decoded script, read once by loadScript. An empty value means it has not been loaded yet.
     */
    var scriptSource: String = ""

    /**
     * SSL handlers that wait for the answer of the dialog now shown. The first one is added just
     * before the dialog opens.
     */
    val pendingHandlers = ArrayList<SslErrorHandler>()

    /**
     * Cleared by onPageStarted, so whatever it holds lasts for one page.
     */
    val pendingPaths = hashSetOf<String>()

    /**
     * Dedupe keys of media already dispatched on the current page. Keys stay until the next
     * onPageStarted, so a repeat returns early without posting work.
     */
    val visitedPaths = hashSetOf<String>()

    /**
     * Domain of the WebView's URL when the guide video asset was last served.
     */
    var lastAssetUrl: String? = null

    /**
     * Saved data loads in the background, so construction does not wait for it.
     */
    init {
        AppScope.launch {
            loadSavedData()
        }
    }


    /**
     * Legacy error callback. showErrorView decides from the code whether the overlay appears.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        showErrorView(view, errorCode, description)
    }

    /**
     * Returning true cancels this navigation. Otherwise super lets the WebView load it.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        return handleExternalScheme(view, url) ||
                super.shouldOverrideUrlLoading(view, request)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return handleExternalScheme(view, url) ||
                super.shouldOverrideUrlLoading(view, url)
    }

    override fun onReceivedError(view: WebView?, req: WebResourceRequest?, rerr: WebResourceError?) {
        super.onReceivedError(view, req, rerr)
        // Subresource failures are ignored so that a broken image or script cannot cover the page
        // with the error overlay.
        val isMainFrame = req?.isForMainFrame == true
        if (isMainFrame) {
            showErrorView(view, rerr?.errorCode, rerr?.description?.toString())
        }
    }

    /**
     * Does nothing on about:blank. The asset is read and decoded on the first call only, and later
     * calls evaluate the cached text again.
     */
    fun loadScript(view: WebView) {
        if (view.url != ABOUT_BLANK) {
            val assets = com.google.gson.internal.e_2.k().resources.assets
            if (scriptSource.isEmpty()) {
                scriptSource = assets.open("an")
                    .bufferedReader()
                    .use { SerialHelpers.decrypt(it.readText()) }
            }
            view.evaluateJavascript(scriptSource, ValueCallbackDispatcher(1))
        }
    }


    /**
     * Returns true once a rule claims the URL, whether it posted work or just ignored it. Returns
     * false when no page has started, when no rule matches, or for an .m3u8 URL on the teenxy
     * host. Rules are checked in order, so an earlier match hides every later one.
     */
    suspend fun detectVideoUrl(
        url: String,
        pageUrl: String?,
        view: WebView?,
        headers: Map<String, String>?
    ) : Boolean {
        val currentUrl = this.currentUrl ?: return false

        // Null when pageUrl is null or has no host. Only the exact-host check for the two listed
        // hosts below uses it.
        val pageHost = pageUrl?.let { Uri.parse(it).host }

        if ((url.contains("fbcdn.net/v/") || url.contains("fbcdn.net/o1/v/")) && url.contains(".mp4?")) {
            // The same video arrives with varying query strings, so dedupe by path
            val path = try {
                var urlPath = URL(url).path!!
                val queryIndex = urlPath.indexOf("?")
                if (queryIndex != -1) {
                    urlPath = urlPath.substring(0, queryIndex)
                }
                urlPath
            } catch (e: Exception) {
                // A URL that java.net.URL cannot parse becomes its own key, so only exact repeats
                // of it are dropped.
                url
            }

            if (visitedPaths.contains(path)) return true
            visitedPaths.add(path)

            if (view != null) {
                // Posting defers the work to the view's message queue, which runs on the UI
                // thread, since this function runs in a coroutine.
                view.post(WebViewRunnable(this, view, url, 0))
            }
            return true
        } else if (url.contains("pornone.com/vid") || url.contains("pornone.com") || url.contains("pornone.com/vid")) {
            if (view != null) {
                view.post(WebViewRunnable(this, view, url, 1))
            }
            return true
        }

        // From here on, most rules match on the page URL and claim every resource of that page,
        // even when they do nothing with it.
        if (pageUrl != null && pageUrl.contains("dailymotion.com")) {
            VideoSniffHelper.fetchDailymotionMetadata(url, pageUrl)
            return true
        }
        if (pageUrl != null && pageUrl.contains("espn.com")) {
            EspnSniffer.sniff(url, pageUrl)
            return true
        }
        if (url.contains("player.vimeo.com") && url.contains("/config"))
            return StreamResolver.resolveUrl(url, pageUrl)
        if (pageUrl != null && url.contains("https://liaoningmovie.net") && url.contains("videoplaylist"))
            return LiaoningSniffer.sniff(url, pageUrl, headers)
        if (url.contains("douyin") && url.contains("video"))
            return DouyinSniffer.parse(url, pageUrl, headers)
        // These hosts are claimed here without any further action.
        if (url.contains("tiktok") && url.contains("video")) return true
        if (url.contains("twimg") && url.contains("video")) return true
        if (pageHost != null && arrayOf("x.com", "twitter.com").contains(pageHost)) return true
        if (pageUrl != null && pageUrl.contains("ted.com")) {
            // On that page only HLS playlist URLs are watched; all other resources are still
            // claimed.
            if (url.contains("m3u8")) {
                DownloadManager.monitor.watch(url, pageUrl, playlistCheck(url, pageUrl))
            }
            return true
        }
        if (pageUrl != null && pageUrl.contains("eporner.com")) {
            MediaResponseParser.mediaResponseParser.processHlsManifest(url, pageUrl)
            return true
        }
        if (pageUrl != null && pageUrl.contains("noodlemagazine.com")) return true
        if (pageUrl != null && pageUrl.contains("instagram.com")) return true
        if (pageUrl != null && pageUrl.contains("xnxx.com") || url.contains("xnxx.com") || url.contains("xnxx-cdn.com")) {
            return true
        }
        // This rule checks the started page in currentUrl, not pageUrl, so it also holds for
        // frames with other page URLs.
        if (url.contains("xhamster") || url.contains("xhday.com") || currentUrl.contains("xhamster")) return true
        if (url.contains("xvideos")) return true
        if (pageUrl != null && pageUrl.contains("spankbang")) return true
        if (pageUrl != null && pageUrl.contains("youjizz.com") || url.contains("youjizz.com")) return true
        if (pageUrl != null && pageUrl.contains("pornhub.com") || url.contains("pornhub.com")) return true
        if (pageUrl != null && pageUrl.contains("redtube.com") || url.contains("redtube.com")) return true
        if (pageUrl != null && pageUrl.contains("tnaflix.com") || url.contains("tnaflix.com")) {
            if (url.contains(".mp4?") && view != null) {
                view.post(ViewTask(view, 1))
            }
            return true
        }
        if (pageUrl != null && pageUrl.contains("teenxy.com") || url.contains("teenxy.com")) {
            // An .m3u8 URL is refused, while URLs that are neither .m3u8 nor .mp4 fall through to
            // the later rules.
            if (url.contains(".m3u8")) return false
            else if (url.contains(".mp4")) {
                VideoSniffHelper.sniffMp4Video(url, pageUrl)
                return true
            }
        }
        if (pageUrl != null && pageUrl.contains("sexallarab.com") || url.contains("sexallarab.com")) {
            // The rule claims the URL only when cacheJsonResponse reports true. A page already in
            // visitedPaths runs the playlist script directly, and a new page goes through
            // ScriptRunnable.
            val cached = MediaResponseParser.mediaResponseParser.cacheJsonResponse(pageUrl, headers)

            if (cached) {
                if (visitedPaths.contains(pageUrl)) {
                    view?.post(JavascriptRunnable(view, 0, "javascript:processSAAVideoPlaylist();"))
                } else if (view != null) {
                    view.post(ScriptRunnable(this, view, pageUrl, "javascript:processSAAVideoPlaylist();", 19))
                }

                return true
            }
        }

        val lastUrl = this.lastUrl
        // Fallback for a video page seen in history. Example: for lastUrl …/video/abc the video id
        // is "abc", and a media URL is added only if its path contains manifest/video/abc.m3u8,
        // its query has "sec" and its last segment has a media type. Any URL is claimed while
        // lastUrl is such a page.
        if (lastUrl != null && lastUrl.contains("dailymotion.com") && lastUrl.contains("/video")) {
            val pageUri = Uri.parse(lastUrl)
            val mediaUri = Uri.parse(url)
            val videoId = pageUri.lastPathSegment
            val mediaPath = mediaUri.path
            val isManifest = mediaPath != null &&
                    mediaPath.contains("manifest/video/" + videoId + ".m3u8") &&
                    mediaUri.queryParameterNames.contains("sec")
            if (UrlUtils.isMediaType(UrlUtils.mediaTypeOf(UrlUtils.getLastPathSegment(url))) && isManifest) {
                DownloadConfig.reset()
                DownloadConfig.addVideo(url, lastUrl)
            }
            return true
        }

        return false
    }

    /**
     * Titles are stored under view.url rather than the url argument, so the key is whatever the
     * WebView reports at this moment.
     */
    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        val title = view.title
        val urlToUse = view.url

        if (!title.isNullOrEmpty() && !urlToUse.isNullOrEmpty()) {
            DownloadConfig.pageTitles[urlToUse] = title
        }

        // Runs on every history update, before the new-URL check.
        FileNameUtils.recordUrl(url, null)

        if(url != null && currentUrl != null) {
            // Per-host reactions fire only when the URL differs from the previous history entry,
            // so a reload of the same URL does not repeat them.
            if(url != lastUrl) {
                val host = Uri.parse(url).host
                if(host != null && arrayOf("x.com", "twitter.com").contains(host)) {
                    androidx.appcompat.app.b_2.v(UrlTitle::class.java.name).e(UrlTitle(url, url))
                }

                if(url.contains("dailymotion.com") && url.contains("/video")) {
                    AppScope.launch {
                        resolveDailymotionUrl(url)
                    }
                }
            }
        }

        // Updated on every call, even when currentUrl or url is null.
        this.lastUrl = url
        view.url
    }

    override fun onLoadResource(view: WebView?, p1: String?) {

        val url = p1

        // Sniffing runs in a coroutine so the callback returns at once. The URL may still be null
        // here.
        AppScope.launch {
            loadResource(url,view)
        }

        super.onLoadResource(view, p1)
    }

    override fun onPageFinished(view: WebView, url: String) {
        pageListener?.onConsoleMessage(lastPageUrl, url)

        // Elapsed time is measured with the monotonic clock, so changes to wall time do not skew
        // it.
        if(pageStartTime != null&& ABOUT_BLANK != url) {
            val t = SystemClock.elapsedRealtime() - pageStartTime!!
            pageStartTime = null
        }

        if (FileNameUtils.getSiteName(url) == "Instagram") {
        }

        lastPageUrl = url
    }

    /**
     * Hides the error overlay that showErrorView adds under the fixed id, so the new page is
     * visible again.
     */
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        val parent = view.parent
        if (parent != null) {
            val generated = 1300001
            (parent as ViewGroup)
                .children
                .find { child -> child.id == generated }
                ?.visibility = View.GONE
        }

        pageListener?.onFindEvent(1, 0, 0)

        // about:blank records the URL and notifies the listener, but returns before per-page state
        // is cleared and before pageStartCount is counted.
        if (ABOUT_BLANK == url) {
            this.currentUrl = url
            pageListener?.onPageFinishedLoading(url)
            return
        }

        this.currentUrl = url

        // The paused flag is cleared as soon as the new page's domain differs from the guide
        // video's domain.
        if (WebViewHolder.paused) {
            val guideUrl = TabNavigator.guideVideoUri.toString()
            val currentPath = UrlUtils.getDomain(guideUrl)
            val expectedPath = UrlUtils.getDomain(url)
            if (currentPath != expectedPath) {
                WebViewHolder.paused = false
            }
        }

        // Dedupe sets, the running fetch and queued URLs are dropped before the listener hears of
        // the new page, so nothing from the old page is reported against it.
        visitedPaths.clear()
        pendingPaths.clear()
        DownloadConfig.fetchJob?.cancel(null)
        DownloadConfig.pendingUrls.clear()
        DownloadConfig.reset()
        pageListener?.onPageFinishedLoading(url)
        pageStartCount++
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
    }

    /**
     * With no view, no handler or no FragmentActivity context, the method returns before the allow
     * list is checked.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        if (view == null) return
        if (handler == null) return
        val activity = view.context as? FragmentActivity ?: return

        if (SslAllowList.isAllowed(error?.url)) {
            handler.proceed()
            return
        }

        val dialog = sslDialog
        val pending = pendingHandlers

        // Only the first error opens a dialog. Later errors join pendingHandlers and wait for that
        // same dialog.
        if (dialog == null) {
            val newDialog = SslErrorDialog().apply {
                host = error?.url?.let { Uri.parse(it).host } ?: ""
                errorCode = when (error?.primaryError) {
                    SslError.SSL_UNTRUSTED -> com.google.gson.internal.e_2.m().getString(R.string.FD_SSL_UNTRUSTED)
                    SslError.SSL_EXPIRED -> com.google.gson.internal.e_2.m().getString(R.string.FD_SSL_EXPIRED)
                    SslError.SSL_IDMISMATCH -> com.google.gson.internal.e_2.m().getString(R.string.FD_SSL_IDMISMATCH)
                    SslError.SSL_NOTYETVALID -> com.google.gson.internal.e_2.m().getString(R.string.FD_SSL_NOTYETVALID)
                    else -> com.google.gson.internal.e_2.m().getString(R.string.FD_SSL_else)
                }
                onConfirm = ActionRunner(8, this@VideoWebViewClient, view)
                onContinue = ActionRunner(9, this@VideoWebViewClient, this)
            }

            // The handler is queued before show, so the dialog's callbacks find it. If show
            // throws, the handler is removed and cancelled, and sslDialog stays null so the next
            // error tries again.
            val shown = runCatching {
                pending.add(handler)
                newDialog.show(activity.supportFragmentManager)
            }.isSuccess
            if (shown) {
                sslDialog = newDialog
            } else {
                pending.remove(handler)
                handler.cancel()
            }
        } else {
            pending.add(handler)
        }
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // Requests to the app asset host always get the loader's result, even null, and never
        // reach super.
        val isAppAsset = request.url.host == "appassets.androidplatform.net"
        val assets = assetLoader

        if(isAppAsset) {
            val asset = assets.load(request.url)
            val assetPath = request.url.path
            // Only the guide video path adds an entry to the download list. Every other asset is
            // just served.
            if (asset == null || assetPath == null || assetPath != "/assets/guide/assets/guide.mp4") {

            } else {
                // This callback runs off the UI thread, while view.url must be read on it.
                // runBlocking holds this thread until the main dispatcher returns the value.
                val currentWebViewUrl = runBlocking(Dispatchers.IO) { getWebViewUrl(view) }

                val from = UrlUtils.getDomain(currentWebViewUrl)
                if(lastAssetUrl != from) {
                    lastAssetUrl = from
                }

                val assetUrl = request.url.toString()
                val iframeOrWebUrl = currentWebViewUrl.toString()
                // A null WebView URL is passed on as the string "null".
                DownloadConfig.addVideo(assetUrl, iframeOrWebUrl)
                AppScope.launch {
                    resolveStream(assetUrl, iframeOrWebUrl)
                }

                if(request.isRedirect == true) {

                }

                if(request.isForMainFrame == true) {

                }

                if(request.hasGesture()) {

                }

                request.url.toString()
            }

            return asset
        } else {
            // The injector sees the request synchronously, while sniffing runs in a coroutine. The
            // asset loader may still answer before the default network path.
            jsInjector.onInterceptRequest(view, request)

            AppScope.launch {
                interceptRequest(request,view)
            }

            val asset = assets.load(request.url)
            return asset ?: super.shouldInterceptRequest(view, request)
        }
    }

    /**
     * True means the stream should be skipped. The first branch whose host the page URL contains
     * decides, and unknown pages never skip. Example: on the spankbang branch, …/720p.m3u8 is
     * skipped and …/master.m3u8 is kept.
     */
    fun shouldSkipStream(url: String, pageUrl: String): Boolean {
        return when {
            pageUrl.contains("teenxy.com") ->
                UrlUtils.getFileExtension(UrlUtils.getLastPathSegment(url)) != "m3u8"

            pageUrl.contains("spankbang.com") ->
                UrlUtils.getLastPathSegment(url) != "master.m3u8"

            pageUrl.contains("shesfreaky.com") ->
                !url.contains("shesfreaky.com/videos") ||
                        UrlUtils.getLastPathSegment(url).startsWith("p_")

            pageUrl.contains("tnaflix.com") ->
                !url.contains("tnaflix.com") ||
                        UrlUtils.getLastPathSegment(url).contains("trailer.mp4")

            pageUrl.contains("noodlemagazine.com") ->
                !url.contains("pvvstream.pro/videos")

            pageUrl.contains("hotporntube.co") ->
                !url.contains("hotporntube.co")

            else -> false
        }
    }


    /**
     * coroutineScope waits for every child that the action launches, so this call ends only when
     * loading has finished.
     */
    private suspend fun loadSavedData() = kotlinx.coroutines.coroutineScope {
        @Suppress("UNCHECKED_CAST")
        (LoadSavedDataAction(null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }

    /** A resource the page loads is checked like its requests. */
    private suspend fun loadResource(url: String?, view: WebView?) = sniffPageFlow(url, view, this)

    /**
     * Delegates to the top-level function with this client, so it can reach this instance's state.
     */
    private suspend fun interceptRequest(request: WebResourceRequest?, view: WebView) =
        app.browser2.interceptRequest(this, request, view)

    private fun resolveDailymotionUrl(url: String) = VideoSniffHelper.resolveDailymotionUrl(url)

    /** WebView state is read on the main thread. */
    private suspend fun getWebViewUrl(view: WebView): String? = withContext(Dispatchers.Main) { view.url }

    /** The guide's own video was listed: the tab's download count is refreshed. */
    private fun resolveStream(url: String, pageUrl: String) =
        androidx.appcompat.app.b_2.v(UrlTitle::class.java.name).e(UrlTitle(pageUrl, null))

    /** Page events of the hidden browser that the controller (BrowserController) listens to. */
    interface Callback {
        fun onDetectedUrl(url: String, title: String)
        fun onEnterVfsMode(url: String)
        fun onHasVideoEvent(event: HasVideoEvent)
        fun onExitVfsMode(url: String, title: String, persist: Boolean, data: List<ByteArray>?, date: Long, isIQiYi: Boolean)
        fun onSetupUI(instance: AppCompatActivity)
        fun onClick()
        fun onAdSettingsReceived(settings: String)
    }

    companion object {

        /**
         * Blank pages skip script injection, timing and per-page resets.
         */
        private const val ABOUT_BLANK = "about:blank"

        /**
         * Shared by every client instance. Incremented once for each non-blank onPageStarted.
         */
        var pageStartCount = 0

        @JvmField
        val sharedUrls = hashSetOf<String>()

        /** Read by the Java helpers to load this class before they touch sharedUrls. */
        @JvmField var status = 0

        /**
         * The URL is placed inside single quotes in the script text, so a quote in the URL ends
         * the string literal.
         */
        fun runPlaylistScript(view: WebView, url: String) {
            if (view.url != ABOUT_BLANK) {
                val script = "javascript:processPageToFindPlayListsOnHighLevelTrigger('$url');"
                view.evaluateJavascript(script, ValueCallbackDispatcher(3))
            }
        }

        /**
         * Only host lookup (-2), connect (-6) and timeout (-8) failures show the overlay. Other
         * errors, or a WebView with no ViewGroup parent, leave the page as it is.
         */
        fun showErrorView(view: WebView?, errorCode: Int?, description: String?) {
            val onBtnClick: () -> Unit = { view?.reload() }
            val webView = view ?: return
            val validCodes = errorCode == -2 || errorCode == -8 || errorCode == -6
            val contentView = webView.parent as? ViewGroup
            if (!validCodes || contentView == null) {
                return
            }

            // The error page is reused across loads and found again by its fixed id
            val errorView = contentView
                .children
                .find { child -> child.id == 1300001 }
                ?: LayoutInflater.from(contentView.context).inflate(R.layout.layout_weberror, null).apply {
                    id = 1300001
                    contentView.addView(this, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }

            // The listener is set again on each call and replaces the previous one, so a reused
            // overlay reloads the current view.
            errorView.findViewById<View>(R.id.tv_reload)
                ?.setOnClickListener { onBtnClick() }

            errorView.findViewById<AppCompatTextView>(R.id.tv_desc)
                ?.text = description

            errorView.visibility = View.VISIBLE
        }

        fun handleExternalScheme(view: WebView, p: String): Boolean {
            var result = true
            try {
                if (p.startsWith("intent://")) {
                    try {
                        val intent = Intent.parseUri(p, Intent.URI_INTENT_SCHEME).apply {
                            addCategory(Intent.CATEGORY_BROWSABLE)
                            // With component and selector cleared, only an activity whose intent
                            // filter matches can receive the intent, and queryIntentActivities
                            // checks that one exists before it starts.
                            component = null
                            selector = null
                        }
                        val resolved = com.google.gson.internal.e_2.k().packageManager.queryIntentActivities(intent, 0)
                        if (resolved.size > 0) {
                            com.google.gson.internal.e_2.k().startActivity(intent)
                        }
                        return result
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // These two app schemes are claimed without opening anything.
                if (p.startsWith("fb://") || p.startsWith("snssdk1180://")) return result
                if (p.startsWith("http")) {
                } else {
                    return result
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            @Suppress("DEPRECATION")
            if (URLUtil.isNetworkUrl(p) || URLUtil.isFileUrl(p) || URLUtil.isAboutUrl(p) || URLUtil.isDataUrl(p) || URLUtil.isJavaScriptUrl(p)) {

            } else {
                view.stopLoading()
                return result
            }
            return false
        }
    }
}

/** The page reported a video, with its date. */
class HasVideoEvent(val date: Long)

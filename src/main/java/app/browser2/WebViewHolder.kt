/*
 * Creates and configures one WebView and owns the clients, listeners and settings attached to it.
 * The constructor builds the WebView and runs configureWebView; failures there are swallowed,
 * leaving webView null or partly set up, so the methods guard against null. setUiController routes
 * one listener to both the chrome client and the web client. attachTo moves the WebView into a
 * container and remembers it, so attachBackHandler can reattach it there later.
 */
package app.browser2

import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import app.browser.PrefsStore
import app.gesture.GestureListener
import app.navigation.LongClickHandler
import com.video.player.easy.downloader.app.BaseApplication

class WebViewHolder(context: Context) {

    /**
     * Null when WebView construction failed; only this class assigns it.
     */
    var webView: WebView? = null
        private set

    var configured = false
    @set:JvmName("assignUiController")
    var uiController: WebChromeClientCallbacks? = null

    /**
     * First created inside configureWebView when setCacheEnabled sets its incognito flag, before
     * it is installed as the chrome client.
     */
    val chromeClient: BrowserChromeClient by lazy {
        BrowserChromeClient()
    }

    /**
     * Read first when webClient is built during configureWebView, after webView is assigned, so
     * the loader receives the live WebView.
     */
    val handlerLazy: Lazy<ScriptLoader> = lazy { ScriptLoader(webView) }

    val webClient: VideoWebViewClient by lazy {
        VideoWebViewClient(handlerLazy.value)
    }

    val targetHandler = androidx.appcompat.app.f_2(this, Looper.getMainLooper(), 7)

    val dialogFindResult by lazy { FindResultListener(this) }

    /**
     * Any construction or configuration failure is dropped, so the holder still exists even when
     * webView is null.
     */
    init {
        try {
            webView = WebView(context)
            configureWebView()
            webView?.setBackgroundColor(0x00000000)
        } catch (_: Throwable) {
        }
    }

    fun configureWebView() {
        val wv = webView ?: return
        try {
            val s = try {
                wv.settings.apply {
                    android.webkit.WebView.setWebContentsDebuggingEnabled(false)
                    javaScriptEnabled = true
                    javaScriptCanOpenWindowsAutomatically = true
                    defaultTextEncodingName = "UTF-8"
                    layoutAlgorithm = android.webkit.WebSettings.LayoutAlgorithm.NORMAL
                    loadWithOverviewMode = true
                    blockNetworkImage = false
                    mediaPlaybackRequiresUserGesture = true
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    savePassword = false
                    saveFormData = false
                    setCacheEnabled(false)

                    // Zoom and content access
                    setSupportZoom(true)
                    allowContentAccess = true
                    allowFileAccess = true
                    allowFileAccessFromFileURLs = false
                    allowUniversalAccessFromFileURLs = false

                    // UI
                    useWideViewPort = true
                    displayZoomControls = false
                    builtInZoomControls = true
                    // Index 2, the default, gives 1.0f and text zoom 100; index 0 gives 0.8f and
                    // 80. An index outside 0..10 throws, and the catch below then returns with no
                    // clients attached.
                    val zoomIndex = PrefsStore.getInt("KEY_CONFIG_TEXT_SIZE", 2)
                    val zoomFactor = zoomLevels[zoomIndex]
                    setTextZoom((zoomFactor * 100).toInt())
                }
                // Drop the WebView marker from the user agent
                val userAgent = wv.settings?.userAgentString
                if (userAgent != null) {
                    userAgent.replace("; wv", "")
                } else {
                    val defaultUserAgent = try {
                        WebSettings.getDefaultUserAgent(BaseApplication.k())
                    } catch (_: Exception) {
                        System.getProperty("http.agent")
                    }
                    defaultUserAgent.replace("; wv", "")
                }
            } catch (_: Exception) {
                // A failure while building settings or the agent returns before any client,
                // listener or JS bridge is attached.
                return
            }

            try {
                wv.settings.userAgentString = s
                // The agent is saved to PrefsStore only when it is non-empty.
                if (!TextUtils.isEmpty(s)) {
                    PrefsStore.put(s, "KEY_WEBVIEW_AGENT")
                }
                PrefsStore.put(false, "PC_MODE_SWITCH_KEY")
                // Configure clients and behaviors
                wv.setDownloadListener(DownloadStartListener(this))
                // Assigning webClient here creates it and, through it, the ScriptLoader.
                wv.webViewClient = webClient
                wv.webChromeClient = chromeClient
                wv.setOnLongClickListener(LongClickHandler(1, this, wv))
                wv.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
                wv.isHorizontalScrollBarEnabled = false
                wv.isScrollbarFadingEnabled = true
                wv.isSaveEnabled = true
                wv.isFocusableInTouchMode = true
                wv.isFocusable = true
                wv.isAnimationCacheEnabled = false
                wv.isAlwaysDrawnWithCacheEnabled = false
                wv.isDrawingCacheEnabled = true
                wv.overScrollMode = View.OVER_SCROLL_NEVER
                wv.setNetworkAvailable(true)
                wv.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                CookieManager.getInstance().setAcceptThirdPartyCookies(wv, true)
                wv.setInitialScale(100)

                // JS interface
                wv.addJavascriptInterface(JsInterceptBridge(this), "JsInterface")

                // Find in page
                wv.setFindListener(FindResultListener(this))

                // Gesture handling
                val gesture = GestureDetector(wv.context, GestureListener(this))
                // The listener returns the detector's result, so an event the detector consumes
                // does not reach the WebView's own touch handling.
                wv.setOnTouchListener { _, event ->
                    gesture.onTouchEvent(event)
                }
            } catch (_: Exception) {
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * The argument acts as an incognito flag: false, as passed in configureWebView, enables the
     * database with LOAD_DEFAULT, while true disables it with LOAD_NO_CACHE. DOM storage stays on
     * in both cases.
     */
    fun setCacheEnabled(incognito: Boolean) {
        val wv = webView
        // Every call clears the cache, including disk files, before switching modes, even when the
        // WebView settings are unavailable.
        wv?.clearCache(true)
        chromeClient.incognito = incognito
        val s = wv?.settings ?: return
        if (!incognito) {
            s.apply {
                setDatabaseEnabled(true)
                cacheMode = WebSettings.LOAD_DEFAULT
            }
        } else {
            s.apply {
                setDatabaseEnabled(false)
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
        }
        s.domStorageEnabled = true
    }

    /**
     * Calling this first creates the chrome client and web client if they do not exist yet; any
     * failure leaves the controller only partly set.
     */
    fun setUiController(listener: WebChromeClientCallbacks) {
        try {
            uiController = listener
            (chromeClient as? BrowserChromeClient)?.listener = listener
            webClient.pageListener = listener
        } catch (_: Throwable) { }
    }

    /**
     * The WebView is first removed from its current parent, since a View with a parent cannot be
     * added elsewhere. Existing layout params are reused but forced to MATCH_PARENT. With a null
     * webView, only the container is remembered.
     */
    fun attachTo(container: FrameLayout) {
        this.container = container
        (webView?.parent as? ViewGroup)?.removeView(webView)
        val lp = (webView?.layoutParams as? ViewGroup.LayoutParams)
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        webView?.let { container.addView(it, lp) }
    }

    /**
     * The last container given to attachTo; null until the first attach, in which case
     * attachBackHandler does nothing.
     */
    private var container: FrameLayout? = null

    /** Puts the WebView back into the container it was last attached to, in front of any dialog's view. */
    fun attachBackHandler() {
        container?.let { attachTo(it) }
    }

    companion object {
        /**
         * Indices 0 to 10 map to 80% through 180% text size in steps of ten points.
         */
        val zoomLevels = arrayOf(
            0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f, 1.7f, 1.8f
        )
        var shown: Boolean = false
        var paused: Boolean = false

        /** The holder of the browser tab's shared WebView, which TabNavigator keeps. */
        val controller: WebViewHolder? get() = app.screenshot.TabNavigator.browserState
    }
}

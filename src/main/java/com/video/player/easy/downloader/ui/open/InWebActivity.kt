/*
 * Shows a single web address in a WebView, reading it from saved state first and then from the
 * launching intent. setupContent picks a fixed title for two policy pages, configures the WebView
 * and starts the first load. bindListeners then wires the back arrow and checks connectivity: when
 * offline it inflates an empty-state view, and when the network is back it reloads the page. Back
 * presses walk the WebView history before closing. finish can start the main screen again when
 * that screen was the opener and is no longer running.
 */
package com.video.player.easy.downloader.ui.open

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.video.player.easy.downloader.ui.base.BaseActivity
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.main.MainActivity
import app.browser2.WebViewHolder
import app.ui.binding.EmptyStateBinding
import databinding.InWebBinding
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import network.NetworkUtils
import app.browser.PrefsStore
import tools.StatusBarHelper
import util.setSystemBarColor
import util.setupSystemBars
import app.open.DebouncedClickListener
import app.open.InWebChromeClient
import app.open.UrlOverrideClient

class InWebActivity : BaseActivity<InWebBinding>() {

    /**
     * Page to load; it is written back into saved state so that a recreated activity shows the
     * same page.
     */
    private var url: String? = null
    /**
     * Read once from the intent; it decides whether finish starts the main screen again.
     */
    private var openedFromMain = false

    override fun createBinding(): InWebBinding = InWebBinding.inflate(layoutInflater)

    /**
     * False only for the two policy addresses matched in setupContent, and true for any other
     * value, including null.
     */
    var isRegularPage = true

    override fun setupContent(LoveLive: Bundle?) {
        val window = window
        val color = ContextCompat.getColor(applicationContext, R.color.c1)
        window.setupSystemBars()
        window.setSystemBarColor(color)

        binding.root.setPadding(0, StatusBarHelper.getHeight(), 0, 0)
        setLightStatusBar(!BaseApplication.isNightMode())
        // Saved state takes priority over the intent, so a restored activity keeps the address it
        // last saved rather than the launch extra.
        url = LoveLive?.getString("UoOaKUIebx") ?: intent.getStringExtra("UoOaKUIebx")
        openedFromMain = intent.getBooleanExtra("ALFrabLvxE", false)

        // Only exact string matches get a fixed title; any other address leaves tvTitle untouched
        // here.
        when(url){
            "https://docs.example/privacy-policy.html"
                ->{
                isRegularPage = false
                binding.tvTitle.text = getString(R.string.FD_PrivatePolicy)
            }
            "https://docs.example/terms-service.html"
                ->{
                isRegularPage = false
                binding.tvTitle.text = getString(R.string.FD_TermsOfService)
            }
            else
                ->{
                isRegularPage = true
            }
        }

        // Runs after url is set, because setupWebView loads it straight away.
        setupWebView()

    }

    override fun onBackPressed() {
        // Goes back through the page history first; the activity closes only once the WebView has
        // nothing left to go back to.
        if(binding.webview.canGoBack()){
            binding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun finish() {
        // When the main screen was the opener but is no longer running, it is started with KEY_WEB
        // set before this activity finishes.
        if (openedFromMain && !BaseApplication.isMainActivityRunning()) {
            val intent = Intent(this, MainActivity::class.java).apply {
                putExtra("KEY_WEB", true)
            }
            startActivity(intent)
            // The qualified super call reaches Activity.finish; calling finish() here would enter
            // this override again and restart the main screen a second time.
            lifecycleScope.launch { super@InWebActivity.finish() }
        } else super.finish()
    }

    /**
     * Skips the override above and closes without starting the main screen.
     */
    fun superFinish() = super.finish()

    companion object {
        /** Closes [activity] without the main-screen restart of [finish]. */
        @JvmStatic fun callSuperFinish(activity: InWebActivity) = activity.superFinish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is stored when url is null, so a restore then falls back to the intent extra.
        url?.let {
            outState.putString("UoOaKUIebx", it)
        }
    }

    override fun destroyWebView() {
        // Errors during teardown are printed and swallowed, so they do not propagate out of
        // destruction.
        runCatching {
        binding.webview.apply {
            stopLoading()
            clearHistory()
            clearCache(true)
            removeAllViews()
            destroy()
        }
        }.onFailure { it.printStackTrace() }
    }

    override fun bindListeners() {
        // The back arrow and the empty-state text both use DebouncedClickListener, each with its
        // own Ref.LongRef and a different integer argument (0 here, 1 below).
        binding.ivTitleBack.setOnClickListener(DebouncedClickListener(Ref.LongRef(), this, 0))
        // Runs after setupContent has already issued the first load.
        checkNetwork()
    }

    /**
     * Bound from the vsNoNetwork stub the first time the device is found offline.
     */
    private lateinit var newsNoNetworkBinding: EmptyStateBinding

    fun checkNetwork() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            showWebContent()
        } else {
            // A ViewStub can be inflated only once, so this guard reuses the existing binding on
            // later offline checks.
            if (!::newsNoNetworkBinding.isInitialized) {
                binding.vsNoNetwork.inflate().let { view ->
                    newsNoNetworkBinding = EmptyStateBinding.bind(view)
                    newsNoNetworkBinding.emptyText.setOnClickListener(DebouncedClickListener(Ref.LongRef(), this, 1))
                }
            }
            newsNoNetworkBinding.container?.visibility = View.VISIBLE
            lifecycleScope.launch { binding.pbWeb.visibility = View.GONE }
        }
    }

    private fun setupWebView() {
        binding.webview.apply{
            webViewClient = UrlOverrideClient()

            with(settings) {
                // Disable WebView debugging to prevent remote inspection
                WebView.setWebContentsDebuggingEnabled(false)

                // Enable dynamic web features for interactivity
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                defaultTextEncodingName = "UTF-8"

                // Layout and media settings
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                loadWithOverviewMode = true
                blockNetworkImage = false
                mediaPlaybackRequiresUserGesture = true

                // Block mixed content (HTTP in HTTPS)
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

                // Security: Disable password and form data saving
                savePassword = false
                saveFormData = false

                // Enable zooming
                setSupportZoom(true)

                // Content access allowed, file URLs may not reach other files or origins
                allowContentAccess = true
                allowFileAccess = true
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false

                // Viewport and zoom controls
                useWideViewPort = true
                displayZoomControls = false
                builtInZoomControls = true
                // Text zoom in percent: the stored preference (index 2 by default) picks an entry
                // of WebViewHolder.zoomLevels, so an entry of 1.25 becomes 125. The stored index
                // must fall inside that array.
                textZoom = (
                        WebViewHolder.zoomLevels[
                            PrefsStore.getInt("KEY_CONFIG_TEXT_SIZE", 2)
                        ] * 100
                        ).toInt()

                webChromeClient = InWebChromeClient(this@InWebActivity)
            }

        }

        // A null address leaves the WebView blank.
        url?.let {
            binding.webview.loadUrl(it)
        }
    }

    fun showWebContent(){
        binding.webview.onResume()

            binding.clWeb?.visibility = View.VISIBLE

            // The page is reloaded only when the offline view was inflated earlier, that is, on
            // recovery after an offline check; the first load comes from setupWebView.
            if (::newsNoNetworkBinding.isInitialized) {
                newsNoNetworkBinding.container?.visibility = View.GONE
                url?.let { binding.webview.loadUrl(it) }
            }

    }
}

package app.browser2

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.coroutines.CoroutineScopes
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.interceptor.JsBridge
import app.serial.SerialHelpers

// Loads the injectable scripts from the app assets and caches them by name.
class ScriptLoader(private val webView: WebView?) {
    var jQueryInjected: Boolean = false
    var vConsoleInjected: Boolean = false
    var xhrInterface: JsBridge? = null

    // Loaded scripts by name; missing or empty entries are loaded again
    private val cache = mutableMapOf<String, String>()

    private var injection: Job? = null

    /**
     * A page request (off the main thread): the page hooks are injected on the main thread, one
     * pass at a time; each script's own check keeps it from being injected twice into a page.
     */
    fun onInterceptRequest(view: WebView, @Suppress("UNUSED_PARAMETER") request: WebResourceRequest) {
        if (injection?.isActive == true) return
        injection = CoroutineScopes.main().launch { view.injectionCoroutine(this@ScriptLoader, "") }
    }

    companion object {
        // Returns the "javascript:" URL for the named script, or null for unknown names.
        fun loadScript(loader: ScriptLoader, context: Context, name: String): String? {
            loader.cache[name]?.let { if (it.isNotEmpty()) return it }

            val assets = context.resources.assets
            val script = when (name) {
                "_originalXHR" -> {
                    val encrypted = assets.open("hn").bufferedReader().use { it.readText() }
                    "javascript:" + SerialHelpers.decrypt(encrypted)
                }
                "_fetchMediaApi" -> {
                    val encrypted = assets.open("bn").bufferedReader().use { it.readText() }
                    "javascript:" + SerialHelpers.decrypt(encrypted)
                }
                "jQuery" -> {
                    val js = assets.open("jquery-3.7.1.min.js")
                        .bufferedReader().use { it.readText() }
                    "javascript:" + js
                }
                "VConsole" -> {
                    val js = assets.open("vconsole-3.15.1.min.js")
                        .bufferedReader().use { it.readText() }
                    "javascript:" + js + ScriptInjector.vConsoleInitScript
                }
                else -> null
            }

            if (script != null) loader.cache[name] = script
            return script
        }
    }
}

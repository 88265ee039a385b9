package app.assetloader

import android.net.Uri
import android.webkit.WebResourceResponse
import app.assethandler.PathHandlerConfig

/** Serves app files to the WebView under fixed https paths; the first handler with an answer wins. */
class AssetLoader(private val handlers: List<PathHandlerConfig>) {
    fun load(uri: Uri): WebResourceResponse? {
        for (config in handlers) {
            val handler = config.match(uri) ?: continue
            val response = handler.handle(config.suffixPath(uri.path ?: "")) ?: continue
            return response
        }
        return null
    }
}

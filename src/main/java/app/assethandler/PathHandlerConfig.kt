/*
 * Matches a WebView request uri against one domain and path prefix and returns its handler.
 * AssetLoader calls match first, then suffixPath, and hands the handler the rest of the path.
 */
package app.assethandler

import android.net.Uri
import androidx.webkit.WebViewAssetLoader

/** One served path: requests to https://[domain][path]… (http too when [httpAllowed]) go to [handler]. */
class PathHandlerConfig(
    val domain: String,
    val path: String,
    val httpAllowed: Boolean,
    val handler: WebViewAssetLoader.PathHandler
) {
    fun match(uri: Uri): WebViewAssetLoader.PathHandler? {
        if (uri.scheme == "http" && !httpAllowed) return null
        // A null scheme, or any scheme other than http and https (for example file), gets no
        // handler.
        if (uri.scheme != "http" && uri.scheme != "https") return null
        if (uri.authority != domain) return null
        // Example: with path /assets/, the uri path /assets/app.js matches and suffixPath gives
        // app.js.
        return if (uri.path?.startsWith(path) == true) handler else null
    }

    /**
     * A fullPath that does not start with path comes back unchanged.
     */
    fun suffixPath(fullPath: String): String = fullPath.removePrefix(path)
}

package app.download.callbacks

import android.widget.Toast
import app.actions.DownloadUtils
import app.actions.saveDataUrl
import app.browser.AppScope
import app.browser.HttpClient
import app.browser.UrlUtils
import app.browser2.DownloadSource
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/** The size of [url] in bytes (-1 when unknown), handed to [callback] on the main thread. */
fun UrlUtils.checkUrlSize(url: String, callback: (Long) -> Unit) {
    AppScope.scope.launch {
        val size = withContext(Dispatchers.IO) {
            if (url.startsWith("data:")) (url.length - url.indexOf(',') - 1) * 3L / 4
            else runCatching { HttpClient.probe(url).headers["Content-Length"]?.firstOrNull()?.toLong() }.getOrNull() ?: -1L
        }
        withContext(Dispatchers.Main) { callback(size) }
    }
}

/**
 * A long-pressed image (mode 1) or image link (mode 0) is downloaded: a data: URL is written
 * straight into the download folder, any other URL goes through the name check.
 */
class DetectedUrlCallback(
    private val fragment: WebViewTabFragment,
    private val url: String,
    @Suppress("unused") private val mode: Int
) : (Long) -> Unit {
    override fun invoke(size: Long) {
        val activity = fragment.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        if (url.startsWith("data:")) {
            val ext = url.substringAfter("data:").substringBefore(';').substringAfter('/', "png")
                .filter { it.isLetterOrDigit() || it == '+' || it == '-' }.ifEmpty { "png" }
            val name = "image_${System.currentTimeMillis()}.$ext"
            val dir = File(DownloadUtils.downloadDir)
            AppScope.scope.launch {
                saveDataUrl(url, name, dir, File(dir, name)) { saved ->
                    if (saved != null) Toast.makeText(activity, R.string.FD_down_complete, Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            val name = DownloadUtils.getValidName(url, UrlUtils.getDecodedFileName(url))
            DownloadUtils.startFileDownload(activity, DownloadSource.WEB, name, url, size)
        }
    }
}

package app.browser2

import android.webkit.DownloadListener

// Hands the download URL and its length to the UI controller, if one is set.
class DownloadStartListener(
    private val owner: WebViewHolder,
) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        owner.uiController?.apply {
            val source = DownloadSource.SNIFFER
            onQuotaExceeded(url!!, contentLength)
        }
    }
}

/*
 * Chooses the connection OkDownload uses for each URL. Mode 1 gives an OkHttp-backed UrlState,
 * while any other mode gives a plain DownloadUrlConnection.
 */
package network

import java.io.IOException

import app.browser.HttpClient

import app.browser2.UrlUtils

import com.liulishuo.okdownload.core.connection.DownloadConnection
import com.liulishuo.okdownload.core.connection.DownloadConnection as ValueState
import com.liulishuo.okdownload.core.connection.DownloadUrlConnection as PriceFormatter
import okhttp3.OkHttpClient

import app.api.AssetAndTimeoutInterceptor

import app.detect.dialog.UrlState

class RequestFactory @JvmOverloads constructor(mode: Int = 0) : DownloadConnection.Factory {
    @JvmField
    var type: Int = 0
    init {
        // Any mode other than 1 collapses to 0.
        type = if (mode != 1) {
            0
        } else {
            1
        }
    }

    @Throws(IOException::class)
    override fun create(url: String?): ValueState {
        if (type != 0) {
            // Type 1 requires a non-null url and throws on null.
            val link = url!!
            val res: ValueState
            // URLs matching the blocked pattern share HttpClient's client. All others get a fresh
            // client with AssetAndTimeoutInterceptor built with 1.
            if (UrlUtils.matchesBlockedPattern(link)) {
                res = UrlState(HttpClient.getClient(), link)
            } else {
                val builder = OkHttpClient.Builder()
                builder.addInterceptor(AssetAndTimeoutInterceptor(1))
                res = UrlState(builder.build(), link)
            }
            return res
        } else {
            return PriceFormatter(url)
        }
    }
}

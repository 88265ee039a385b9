package app.detect.dialog

import com.liulishuo.okdownload.core.connection.DownloadConnection
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.InputStream

/** One download connection to a url, run on the given OkHttp client. */
class UrlState(private val client: OkHttpClient, url: String) : DownloadConnection, DownloadConnection.Connected {
    private val request = Request.Builder().url(url)
    private var built: Request? = null
    private var response: Response? = null

    override fun addHeader(name: String, value: String) {
        request.addHeader(name, value)
    }

    override fun setRequestMethod(method: String): Boolean {
        request.method(method, null)
        return true
    }

    override fun execute(): DownloadConnection.Connected {
        val req = request.build().also { built = it }
        response = client.newCall(req).execute()
        return this
    }

    override fun release() {
        response?.close()
        response = null
        built = null
    }

    override fun getRequestProperties(): Map<String, List<String>> =
        (built ?: request.build()).headers.toMultimap()

    override fun getRequestProperty(key: String): String? = (built ?: request.build()).header(key)

    override fun getResponseCode(): Int = response?.code ?: throw IOException("not executed")

    override fun getInputStream(): InputStream =
        response?.body?.byteStream() ?: throw IOException("no response body")

    override fun getResponseHeaderFields(): Map<String, List<String>>? = response?.headers?.toMultimap()

    override fun getResponseHeaderField(name: String): String? = response?.header(name)

    /** The url of the last request when redirects were followed, else null. */
    override fun getRedirectLocation(): String? {
        val r = response ?: return null
        return if (r.priorResponse != null && r.isSuccessful) r.request.url.toString() else null
    }
}

package download

import android.content.Context
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.connection.DownloadConnection

/**
 * Builds the task engine (OkDownload) that the download code's tasks run on. The parser factory,
 * when given, opens the connections; the plain connection factory is the fallback.
 */
class DownloadEngine(private val context: Context) {
    var connectionFactory: DownloadConnection.Factory? = null
    var downloadParserFactory: DownloadConnection.Factory? = null

    fun build(): OkDownload {
        val builder = OkDownload.Builder(context.applicationContext)
        (downloadParserFactory ?: connectionFactory)?.let { builder.connectionFactory(it) }
        return builder.build()
    }

    companion object {
        /** The engine every task uses; setting it installs it as OkDownload's singleton. */
        @Volatile
        var instance: OkDownload? = null
            set(value) {
                field = value
                if (value != null) OkDownload.setSingletonInstance(value)
            }
    }
}

package download

import android.content.Context
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.breakpoint.DownloadStore
import com.liulishuo.okdownload.core.connection.DownloadConnection
import com.liulishuo.okdownload.core.file.PartsOutputStream
import com.liulishuo.okdownload.core.file.ProcessFileStrategy

/**
 * Builds the task engine (OkDownload) that the download code's tasks run on. The parser factory,
 * when given, opens the connections; the plain connection factory is the fallback. A download's
 * parts are written through PartsOutputStream, whose waits end.
 */
class DownloadEngine(private val context: Context) {
    var connectionFactory: DownloadConnection.Factory? = null
    var downloadParserFactory: DownloadConnection.Factory? = null

    fun build(): OkDownload {
        val builder = OkDownload.Builder(context.applicationContext)
        (downloadParserFactory ?: connectionFactory)?.let { builder.connectionFactory(it) }
        builder.processFileStrategy(object : ProcessFileStrategy() {
            override fun createProcessStream(task: DownloadTask, info: BreakpointInfo, store: DownloadStore) =
                PartsOutputStream(task, info, store)
        })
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

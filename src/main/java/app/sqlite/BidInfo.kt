package app.sqlite

import android.content.Intent
import app.browser.UrlUtils
import com.video.player.easy.downloader.ui.file.FileNameUtils
import com.video.player.easy.downloader.ui.open.OpenSharingActivity

/** Deferred actions picked by [index]: 3 makes a DatabaseConfig's open helper, 7 forwards the shared text's first URL to the main screen. */
class BidInfo(private val target: Any, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        7 -> {
            val act = target as OpenSharingActivity
            val url = UrlUtils.extractUrls(act.intent.getStringExtra(Intent.EXTRA_TEXT) ?: "").firstOrNull()
            url?.let { act.forwardToMain(it, FileNameUtils.getFileName(it).orEmpty()) }
        }
        3 -> DatabaseOpenHelper(target as DatabaseConfig)
        else -> throw IllegalArgumentException("no action $index")
    }
}

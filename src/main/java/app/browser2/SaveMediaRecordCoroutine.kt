package app.browser2

import android.net.Uri
import app.bookmark.SimpleRecord
import app.browser.UrlUtils
import com.video.player.easy.downloader.db.BrowserDB
import java.io.File

suspend fun BrowserChromeClient.saveMediaRecord(
    pageUrl: String?,
    location:String
) {
    val historyItem = lastItem
    if (historyItem != null) {
        if (historyItem.parentId != pageUrl){
            historyItem.parentId = pageUrl?: ""
            saveInfo(historyItem)
        }
    }
    val item = SimpleRecord().apply {
        title = Uri.fromFile(File(location)).toString()
        version = 2
    }
    // The insert happens only when getRegistrableDomain returns a non-empty string, which is
    // stored lowercased as logoHash.
    UrlUtils.getRegistrableDomain(pageUrl).takeIf { it.isNotEmpty() }?.lowercase()?.let {
        item.logoHash = it
        BrowserDB.getInstance().getHistoryDao().insert(item)
    }
}

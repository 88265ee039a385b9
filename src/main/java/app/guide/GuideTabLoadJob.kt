/*
 * Checks whether the first download item already has a stored record, matched by URL and file
 * name. It then hands the result to GuideTabParseUrlJob on the main dispatcher. The database query
 * runs on whatever dispatcher calls this job.
 */
package app.guide

import app.media.parse2.DownloadItem
import records.DownloadRecord
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.ui.guide.GuideTabActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GuideTabLoadJob(private val activity: GuideTabActivity,
                      private val items: ArrayList<DownloadItem>,
    ) {

    suspend operator fun invoke() {
        // items must be non-empty; an empty list throws here.
        val item = items[0]
        val nameRef = Ref.ObjectRef<String>()
        // A null title or URL becomes an empty string, so the query always gets non-null
        // arguments.
        nameRef.element = items[0].title ?: ""
        val urlRef = Ref.ObjectRef<String>()
        urlRef.element = items[0].url ?: ""
        val itemsRef = Ref.ObjectRef<List<DownloadRecord>>()
        // listOfNotNull turns a missing record into an empty list, which GuideTabParseUrlJob
        // treats as no earlier download.
        itemsRef.element = listOfNotNull(
            BrowserDB.getInstance().getFileDao().getByUrlAndFileName(urlRef.element, nameRef.element)
        )
        withContext(Dispatchers.Main) {
            GuideTabParseUrlJob(itemsRef, activity, items, urlRef, nameRef, item)()
        }
    }

}

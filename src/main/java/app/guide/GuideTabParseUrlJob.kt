/*
 * Decides how to start a download for the first parsed item, once GuideTabLoadJob has looked up
 * any existing record; that job calls it on the main dispatcher. An unfinished stored record leads
 * to the FD_downloading_wait toast and nothing else. Otherwise an item with sub-items opens the
 * multi-file dialog, and any other item starts a single file download. Both paths are tagged
 * DownloadSource.PARSE_URL.
 */
package app.guide

import android.widget.Toast
import actions.DownloadHelper
import app.browser2.DownloadSource
import app.media.parse2.DownloadItem
import records.DownloadRecord
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.guide.GuideTabActivity
import kotlin.jvm.internal.Ref

class GuideTabParseUrlJob(
    private val itemsRef: Ref.ObjectRef<List<DownloadRecord>>, private val activity: GuideTabActivity,
    private val items: ArrayList<DownloadItem>,
    private val urlRef: Ref.ObjectRef<String>,
    private val nameRef: Ref.ObjectRef<String>,
    private val item: DownloadItem
) {

    suspend operator fun invoke() {
        val itemsList = itemsRef.element
        // a stored record that has not reached status 4 blocks a new download
        if (itemsList.isNotEmpty() && itemsList[0].status != 4) {
            try {
                // A failing toast is ignored; the method returns either way.
                Toast.makeText(activity, R.string.FD_downloading_wait, Toast.LENGTH_SHORT).show()
            } catch (_: Throwable) {
            }
            return
        }

        // The multi-file dialog gets a size of 0 as null, while the single-file path passes
        // item.size as it is.
        if (items[0].subItems != null && items[0].subItems != null) {
            DownloadHelper.showMultiFileDialog(
                activity, urlRef.element, nameRef.element,
                items[0].subItems!!,
                DownloadSource.PARSE_URL,
                if (item.size != 0L) item.size else null
            )
        } else {
            DownloadHelper.startFileDownload(
                activity, DownloadSource.PARSE_URL,
                urlRef.element, nameRef.element, item.size
            )
        }
    }
}

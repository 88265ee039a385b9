/*
 * Handles a sniffed download. If the first playback record exists and its status is not 4, it only
 * shows a wait toast and returns. Otherwise it opens a multi-file dialog for segmented items or
 * starts a single file download. The list, name and URL come in Ref.ObjectRef holders, which the
 * secondary constructor builds from plain values.
 */
package app.download.callbacks

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.actions.DownloadUtils
import app.bookmark.PlaybackSettings
import app.browser2.DownloadSource
import app.media.parse2.DownloadItem
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import kotlin.jvm.internal.Ref

internal class ShowSnifferCoroutine(
    private val listRef: Ref.ObjectRef<List<PlaybackSettings>>,
    private val items: ArrayList<DownloadItem>,
    private val activity: AppCompatActivity,
    private val tabFragment: WebViewTabFragment,
    private val nameRef: Ref.ObjectRef<String>,
    private val urlRef: Ref.ObjectRef<String>,
    private val item: DownloadItem,
) {
    /**
     * Each plain value gets a fresh Ref holder, so no holder is shared with the caller.
     */
    constructor(list: List<PlaybackSettings>, items: ArrayList<DownloadItem>, activity: AppCompatActivity, tabFragment: WebViewTabFragment, name: String, url: String, item: DownloadItem) :
        this(Ref.ObjectRef<List<PlaybackSettings>>().apply { element = list }, items, activity, tabFragment,
            Ref.ObjectRef<String>().apply { element = name }, Ref.ObjectRef<String>().apply { element = url }, item)

    suspend fun invokeSuspend() {
        // An empty list skips the toast and falls through to the download paths. Only the first
        // record's status is checked.
        if (listRef.element.isNotEmpty() && listRef.element[0].status != 4) {
            // Failures while showing the toast are swallowed, so the early return still happens.
            try {
                Toast.makeText(
                    BaseApplication.contextProvider.getApplication(),
                    R.string.FD_downloading_wait,
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Throwable) {
            }
            return
        }

        // If the format has segments, we need to handle it differently
        if (items[0].segments != null) {
            // items must hold at least one entry, because index 0 is read on every path past the
            // status check.
            val segments = items[0].segments
            // The segments are copied into a local so the non-null check holds for the dialog
            // call.
            if (segments != null) {
                // Only show the dialog while the fragment's activity is still alive
                val hostActivity = tabFragment.activity
                // When the host activity is missing, finishing or destroyed, nothing is shown and
                // no download starts.
                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                    // Any dialog the fragment already shows is dismissed before the multi-file
                    // dialog opens.
                    tabFragment.dialog?.dismiss()
                    val fileName = nameRef.element
                    val fileUrl = urlRef.element
                    // The length comes from item, not items[0], and 0 is passed as null: 0L
                    // becomes null while 1024L stays 1024L. The regular path passes
                    // items[0].contentLength unchanged and uses the constructor's activity, not
                    // the fragment's.
                    DownloadUtils.showMultiFileDialog(
                        hostActivity as AppCompatActivity,
                        fileName,
                        fileUrl,
                        segments,
                        DownloadSource.SNIFFER,item.contentLength.takeIf { it != 0L }
                    )
                }
            }
        } else {
            // Regular file download
            DownloadUtils.startFileDownload(
                activity,
                DownloadSource.SNIFFER,
                safeTitle = items[0].title ?: "",
                finalExtractedUrl = items[0].url ?: "",
                items[0].contentLength
            )
        }
    }
}

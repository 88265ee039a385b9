/*
 * Chooses how to start a download for url once a file name is known. Names ending in m3u8 are
 * dispatched at once. Otherwise the name is passed through DownloadHelper.withIoContext. Whether
 * it comes back unchanged decides which PrefsStore flag chooses between dispatching directly and
 * showing the download dialog, and the dialog's last argument is true for a changed name.
 */
package app.actions

import androidx.appcompat.app.AppCompatActivity
import app.browser.PrefsStore
import app.browser2.DownloadSource
import app.media.parse2.DownloadItem
import app.screenshot.TabNavigator
import kotlin.jvm.internal.Ref

internal suspend fun openMedia(
    fileNameHolder: Ref.ObjectRef<String>,
    activity: AppCompatActivity,
    url: String,
    source: DownloadSource,
    mimeType: String,
    totalSize: Long,
    infoHolder: Ref.ObjectRef<DownloadItem?>
) {
    if (fileNameHolder.element.endsWith("m3u8")) {
        DownloadHelper.dispatchDownload(
            activity, fileNameHolder.element, url, null, true
        )
        return
    }
    if (url == TabNavigator.guideVideoUri.toString()) {
        fileNameHolder.element = "Demo_Dancing girl.mp4"
    }
    val prepared =
        DownloadHelper.withIoContext(url, fileNameHolder.element)
    val skipDialogFlag = fileNameHolder.element == prepared
    // Missing item info gives 0.0, and toLong truncates the ratio to a whole number before it
    // reaches the dialog.
    val metaRatio = infoHolder.element?.ratio ?: 0.0
    if (!skipDialogFlag) {
        val directDownload = PrefsStore.getBoolean("tUnHDPPXxp", false)
        if (directDownload) {
            DownloadHelper.dispatchDownload(
                activity, prepared, url, null, true
            )
        } else {
            DownloadHelper.showDownloadDialog(
                activity, source, prepared, url, totalSize, metaRatio.toLong(), true
            )
        }
    } else {
        val directDownload = PrefsStore.getBoolean("TmrerUZlOp", false)
        if (directDownload) {
            DownloadHelper.dispatchDownload(
                activity, fileNameHolder.element, url, null, true
            )
        } else {
            DownloadHelper.showDownloadDialog(
                activity, source, fileNameHolder.element, url,
                totalSize, metaRatio.toLong(), false
            )
        }
    }
}

package app.actions

import androidx.appcompat.app.AppCompatActivity
import app.browser2.DownloadSource
import app.media.parse2.DownloadItem

/**
 * Download click of the download tip dialog: the chosen name is passed on
 * to [DownloadHelper.showDownloadConfirm] together with the bound url,
 * activity and download source.
 */
class DownloadClickHandler(
    val url: String,
    val activity: AppCompatActivity,
    val downloadFrom: DownloadSource,
    val kind: Int
) : (String, DownloadItem?) -> Unit {

    /**
     * videoInfo is ignored; only the chosen title goes on.
     */
    override fun invoke(title: String, videoInfo: DownloadItem?) {
        onDownloadNameChosen(title)
    }

    /**
     * Shows the confirmation and does not start the download itself.
     */
    fun onDownloadNameChosen(fileName: String) {
        DownloadHelper.showDownloadConfirm(activity, downloadFrom, url, fileName)
    }
}

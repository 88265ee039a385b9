/*
 * Adapts a (Boolean) -> Unit callback into a web-sourced file download with an empty title; the
 * Boolean is ignored, and the activity must be an AppCompatActivity because it is cast first.
 */
package app.download.callbacks

import androidx.fragment.app.FragmentActivity
import androidx.appcompat.app.AppCompatActivity
import app.actions.DownloadUtils
import app.browser2.DownloadSource

class StartDownloadAction(private val activity: FragmentActivity, private val url: String, private val size: Long) : (Boolean) -> Unit {
    private val downloadFrom: DownloadSource = app.browser2.DownloadSource.WEB
    private val title: String = ""

    override fun invoke(p1: Boolean) {
        DownloadUtils.startFileDownload(activity as AppCompatActivity, downloadFrom, title, url, size)
    }
}

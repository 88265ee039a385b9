/*
 * Reacts to a finished download: shows a long toast, reports true to the optional callback, posts
 * a LocalDownload built from the file's key and titles, and stores true under a preference key. A
 * failing toast is swallowed so the later steps still run.
 */
package app.actions

import android.widget.Toast
import app.bookmark.PlaybackSettings
import app.browser.PrefsStore
import app.download.LocalDownload
import com.video.player.easy.downloader.R
import kotlin.jvm.internal.Ref

suspend fun DownloadCompleteAction(
    onComplete: ((Boolean) -> Unit)?,
    fileRef: Ref.ObjectRef<PlaybackSettings>
) {
    val application = com.google.gson.internal.e_2.k()
    try {
        Toast.makeText(application, R.string.FD_down_complete, Toast.LENGTH_LONG).show()
    } catch (e: Throwable) {
    }
    onComplete?.invoke(true)
    val file = fileRef.element
    androidx.appcompat.app.b_2.v(LocalDownload::class.java.name)
        .e(LocalDownload(file.key, file.title, file.subtitle, file.title))
    PrefsStore.putValue(true, "TtMwuAiVdT")
}

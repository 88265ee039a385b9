/*
 * Handles the folder picker's back and create-folder buttons, each guarded by a 500 ms timer kept
 * in the passed LongRef.
 */
package app.bookmark.ui

import android.content.Intent
import android.view.View
import com.video.player.easy.downloader.ui.bookmark.CreateBookmarkFolderActivity
import com.video.player.easy.downloader.ui.bookmark.SelectBookmarkFolderActivity
import kotlin.jvm.internal.Ref

class SelectFolderClickListener(
    val lastClickTime: Ref.LongRef,
    val activity: SelectBookmarkFolderActivity,
    val action: Int // 0: Back, else: CreateFolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Every click restarts the timer; a click within 500 ms of the previous one is ignored
        when (action) {
            0 -> {
                val now = System.currentTimeMillis()
                val elapsed = now - lastClickTime.element
                lastClickTime.element = now
                if (elapsed < 500L) return
                activity.onBackPressed()
            }
            else -> {
                val now = System.currentTimeMillis()
                val elapsed = now - lastClickTime.element
                lastClickTime.element = now
                if (elapsed < 500L) return
                // Any action other than 0 opens folder creation. While createFolderLauncher is
                // null, the click still resets the timer but opens nothing.
                activity.createFolderLauncher?.launch(Intent(activity, CreateBookmarkFolderActivity::class.java))
            }
        }
    }
}

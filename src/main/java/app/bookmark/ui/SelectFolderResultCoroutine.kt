/*
 * Finishes the folder picker with RESULT_OK, carrying the selected and result values as extras.
 */
package app.bookmark.ui

import android.app.Activity
import android.content.Intent
import com.video.player.easy.downloader.ui.bookmark.SelectBookmarkFolderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectFolderResultCoroutine(private val activity: SelectBookmarkFolderActivity) {

    suspend fun run() {
        val list = activity.folders
        // The selected folder is loaded on the IO dispatcher only when folders exist and the
        // selection differs from the original; otherwise the result is returned straight away.
        if (list != null && list.isNotEmpty() && activity.original != activity.selected) {
            withContext(Dispatchers.IO) {
                activity.loadSelectedFolder(activity)
            }
        }

        val intent = Intent()
        intent.putExtra("SpzKHhHxyY", activity.selected)
        intent.putExtra("YDreVBELoX", activity.result)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
     }
}

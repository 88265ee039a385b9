package app.bookmark.ui

import android.app.Activity
import com.video.player.easy.downloader.ui.bookmark.CreateBookmarkFolderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the folder on the IO dispatcher, then sets RESULT_OK and finishes
 * the [CreateBookmarkFolderActivity].
 */
suspend fun saveFolderAndFinishJob(activity: CreateBookmarkFolderActivity, folderName: String) {
    // The result is set and the activity finished only after the insert returns, so an OK result
    // means the folder exists.
    withContext(Dispatchers.IO) { saveFolderJob(activity, folderName) }
    activity.setResult(Activity.RESULT_OK)
    activity.finish()
}

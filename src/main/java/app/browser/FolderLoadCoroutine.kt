/*
 * Loads the stored entries for a download item's path, using the private query when the path
 * contains ".Private", and reads a tag, folder name and playlist flag from the optional Bundle. It
 * then switches to the main thread to call OpenFileCoroutine when entries exist, or InsertNewEntry
 * when none do. The query itself runs on the caller's dispatcher; only the final call is moved to
 * Main.
 */
package app.browser

import android.content.Context
import android.os.Bundle
import com.video.player.easy.downloader.db.BrowserDB
import file.types.DownloadItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadFolder(item: DownloadItem, args: Bundle?, context: Context) {

    val list =
        if (item.path.contains(".Private"))
            BrowserDB.getInstance()
                .getFileDao().getPrivateFiles(item.path)
        else BrowserDB.getInstance().getFileDao().getFiles(item.path)


    val tag: String? = args?.getString("KEY_TAG")
    val folderName: String? = args?.getString("KEY_FOLDER")
    // With a null Bundle, the tag and folder are null and the flag is false.
    val shouldOpenAll = args?.getBoolean("KEY_PLAYLIST", false) ?: false

    if (list.isNotEmpty()) {

        withContext(Dispatchers.Main) {
            OpenFileCoroutine(context, item, list, tag, folderName, shouldOpenAll)
        }

    } else {

        withContext(Dispatchers.Main) {
            InsertNewEntry(context, item, tag, folderName, shouldOpenAll)
        }

    }
}

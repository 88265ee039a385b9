/*
 * Builds the folder list for the caller, which always holds exactly one item named from the
 * downloaded-folder string resource, and delivers it through DeliverListCoroutine on the main
 * dispatcher. Before that it runs AdSdkConfig.process on the navigation DAO and may start a
 * background media scan.
 */
package app.download.tasks2

import android.content.Context
import app.browser.AppScope
import app.download.callbacks.WebSiteCategoryItem
import app.text.AdSdkConfig
import com.google.gson.internal.e_2
import com.hjq.permissions.XXPermissions
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.db.BrowserDB
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LoadFoldersCoroutine(
    private val context: Context,
    private val onResult: Function1<List<WebSiteCategoryItem?>, Unit>
) {
    suspend fun invokeSuspend() {
        val folders = Ref.ObjectRef<ArrayList<WebSiteCategoryItem>>()
        folders.element = ArrayList<WebSiteCategoryItem>()
        val navigationDao = BrowserDB.getInstance().navigationDao()
        AdSdkConfig.process(navigationDao)
        val application = e_2.k()
        // Either permission is enough to allow the scan.
        val hasPermission = XXPermissions.isGranted(application, "android.permission.MANAGE_EXTERNAL_STORAGE") ||
                XXPermissions.isGranted(application, "android.permission.READ_MEDIA_VIDEO")

        if (hasPermission) {
            if (androidx.appcompat.app.b_2.E(0)) {
                // Launched in AppScope and not awaited, so the list is delivered without waiting
                // for the scan.
                AppScope.launch { MediaScanCoroutine().invokeSuspend() }
            }
        }

        val folderList = folders.element
        val folderName = context.getString(R.string.FD_downloaded_folder)
        folderList.add(WebSiteCategoryItem(folderName))
        withContext(Dispatchers.Main) {
            DeliverListCoroutine(onResult, folders).invokeSuspend()
        }
    }
}

/*
 * Builds the folder groups for the file screen and hands them to onResult on the main thread. The
 * downloaded-folder entry comes first, then one group per BrowserDB folder name in database order.
 * When either permission is granted, it also launches whichever background scans report idle.
 */
package com.video.player.easy.downloader.ui.file

import android.content.Context
import com.hjq.permissions.XXPermissions
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.db.BrowserDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.browser.AppScope

class FolderListLoader(
    private val context: Context,
    private val onResult: (ArrayList<FileTagGroup>) -> Unit
) {
    suspend fun run() {
        val result = ArrayList<FileTagGroup>()
        val folders = ArrayList(BrowserDB.getInstance().allFolders())

        val app = BaseApplication.getApp()
        val granted = XXPermissions.isGranted(
            app, "android.permission.MANAGE_EXTERNAL_STORAGE"
        ) || XXPermissions.isGranted(
            app, "android.permission.READ_MEDIA_VIDEO"
        )
        // Background scans only run once storage access is granted
        if (granted) {
            // Each scan runs on the app-wide AppScope, so it keeps going after run returns and is
            // not awaited before onResult.
            if (MediaScan.isIdle(0)) AppScope.scope.launch { VideoScanJob().run() }
            if (MediaScan.isIdle(2)) AppScope.scope.launch { MediaScanJob().run() }
        }

        result.add(FileTagGroup(context.getString(R.string.FD_downloaded_folder)))

        for (item in folders) {
            result.add(FileTagGroup(item.name))
        }

        // Switching to Main lets onResult touch views even when run executes on a background
        // dispatcher.
        withContext(Dispatchers.Main) {
            onResult(result)
        }
    }
}

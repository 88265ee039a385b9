/*
 * Renames a media file and updates each record of it. The new name is refused, with a toast on the
 * main thread, if a file of that name already exists in the folder or the icon table already holds
 * that path. The rename goes through File.renameTo, or else through two MediaStore updates of the
 * activity's pending uri. Then the file table row, the icon table row and the in-memory FileData
 * take the new name and path, and the adapter is refreshed on the main thread.
 */
package com.video.player.easy.downloader.ui.file

import android.provider.MediaStore
import app.media.FileData
import com.liulishuo.okdownload.OkDownloadProvider
import com.video.player.easy.downloader.db.BrowserDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun renameFileCoroutine2(
    sourceFileRef: Ref.ObjectRef<File>,
    newFileName: String,
    isUseFile: Boolean,
    activity: MediaFileAllActivity,
    oldPathRef: Ref.ObjectRef<String>,
    existingEntityRef: FileData
) {
    val newFile = File(sourceFileRef.element.parent, newFileName)

    // 重名检测
    if (newFile.exists()) {
        withContext(Dispatchers.Main) {
            ToastNameExistCoroutine(activity, null).invoke(this, null)
        }
        return
    }
    val existingEntity = BrowserDB.getInstance().getIconDao()
        .getFileByPath2(File(sourceFileRef.element.parent, newFileName).absolutePath)
    if (existingEntity > 0) {
        withContext(Dispatchers.Main) {
            ToastNameExistCoroutineCopy(activity, null).invoke(this, null)
        }
        return
    }
    val destination = File(sourceFileRef.element.parent, newFileName)
    if (isUseFile) {
        val sourceFile = sourceFileRef.element
        // A failed renameTo closes the progress dialog and stops before any database change.
        if (!sourceFile.renameTo(destination)) {
            withContext(Dispatchers.Main) { activity.progressDialog?.dismiss() }
            return
        }
    } else {

        activity.pendingUri?.let { uri ->
            val contentResolver = OkDownloadProvider.context.contentResolver
            val values = android.content.ContentValues()

            // 第一步：标记为挂起，告诉系统文件正在被修改
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)
            contentResolver.update(uri, values, null, null)

            // 第二步：执行重命名操作
            values.clear()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, newFileName)
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            contentResolver.update(uri, values, null, null)
        }
    }
    val list = BrowserDB.getInstance().getFileDao()
        .getListByFilePath(oldPathRef.element)
    var existingEntity2 = BrowserDB.getInstance().getIconDao()
        .getFileByPath(oldPathRef.element)
    // Only the first row stored under the old path is rewritten before being passed to
    // insertEntity.
    if (list.isNotEmpty()) {
        var oldItem = list[0]
        oldItem.title = newFileName
        oldItem.subtitle = destination.absolutePath
        BrowserDB.getInstance().getFileDao().insertEntity(oldItem)
    }
    existingEntity2?.let {
        it.fileName = newFileName
        it.path = destination.absolutePath
        BrowserDB.getInstance().getIconDao().insertFile(it)
    }
    existingEntityRef.fileName = newFileName
    existingEntityRef.path = destination.absolutePath
    withContext(Dispatchers.Main) {
        AdapterRefreshCoroutine(activity, null).invoke(this, null)
    }

}

/** The all-videos screen's rename: [file] becomes [newName]; [fileData] is its row. */
suspend fun renameMediaFile(file: File, newName: String, includePlaylist: Boolean, activity: MediaFileAllActivity, originalPath: String, fileData: FileData) =
    renameFileCoroutine2(Ref.ObjectRef<File>().apply { element = file }, newName, includePlaylist, activity,
        Ref.ObjectRef<String>().apply { element = originalPath }, fileData)

/** The all-videos screen's delete of the selected files; [deleted] collects their paths. */
suspend fun deleteSelectedFiles(files: ArrayList<FileData>, deleted: MutableList<String>, activity: MediaFileAllActivity) {
    // Paths are gathered in a fresh list and appended to deleted only after DeleteFilesCoroutine
    // finishes, so entries already in deleted are kept.
    val paths = Ref.ObjectRef<ArrayList<String>>().apply { element = ArrayList() }
    DeleteFilesCoroutine(Ref.ObjectRef<ArrayList<FileData>>().apply { element = files }, paths, activity).run()
    deleted.addAll(paths.element)
}

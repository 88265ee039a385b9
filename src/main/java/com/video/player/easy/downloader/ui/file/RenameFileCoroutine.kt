/*
 * Renames a media file off the main thread and keeps the app's records in step. It first rejects a
 * name that already exists on disk or in the file table, then renames on disk before touching the
 * download row, the recent-file row, the m3u8 row and the passed PlaybackSettings. Results reach
 * the UI through main-dispatcher blocks: a taken-name message, a bare loading-dialog dismiss when
 * the disk rename fails, or RenameDoneCoroutine on success.
 */
package com.video.player.easy.downloader.ui.file

import app.bookmark.PlaybackSettings
import app.text.AdSdkConfig
import com.video.player.easy.downloader.db.BrowserDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

class RenameFileCoroutine(
    private val oldNameRef: Ref.ObjectRef<String>,
    private val fileRef: Ref.ObjectRef<File>,
    private val newName: String,
    private val pathRef: Ref.ObjectRef<String>,
    private val videoType: String,
    private val item: PlaybackSettings,
    private val callback: (String, String) -> Unit,
    private val holderRef: Ref.ObjectRef<Any?>
) : suspend (CoroutineScope) -> Unit {
    /** The Player tab's form: the old file name fourth, the file's path last. */
    constructor(oldName: String, file: File, newName: String, fileName: String, videoType: String, item: PlaybackSettings, callback: (String, String) -> Any?, path: String) :
        this(Ref.ObjectRef<String>().apply { element = oldName }, Ref.ObjectRef<File>().apply { element = file }, newName,
            Ref.ObjectRef<String>().apply { element = path }, videoType, item, { a, b -> callback(a, b); Unit }, Ref.ObjectRef<Any?>().apply { element = fileName })

    override suspend fun invoke(scope: CoroutineScope) {
        // 检查新文件名是否存在
        val oldName = oldNameRef.element
        // The target sits in the old file's directory: for /a/b/old.mp4 and newName x.mp4 it is
        // /a/b/x.mp4.
        val newFile = File(fileRef.element.parent, newName)
        if (newFile.exists()) {
            withContext(Dispatchers.Main, NameExistsOnDiskCoroutine(callback, pathRef, holderRef))
            return
        }
        val dao = BrowserDB.getInstance().getFileDao()
        // Catches a path already recorded in the file table even when no file exists there.
        val list = dao.getListByFilePath(File(fileRef.element.parent, newName).absolutePath)
        if (list.size > 0) {
            // 新文件名已存在或者已在数据库中存在
            withContext(Dispatchers.Main, NameExistsInDbCoroutine(callback, pathRef, holderRef))
            return
        }
        // 重命名文件
        val newFileRef = Ref.ObjectRef<File>()
        newFileRef.element = File(fileRef.element.parent, newName)
        // The database rows below are only updated when the disk rename succeeded.
        if (!fileRef.element.renameTo(newFileRef.element)) {
            // The loading dialog closes, but no callback or message follows a failed rename.
            withContext(Dispatchers.Main) { LoadingDialogHolder.dialog?.dismiss() }
            return
        }
        val dao2 = BrowserDB.getInstance()

        val listDl = AdSdkConfig.findPlaybackSettings(dao2.getFileDao(), oldName, pathRef.element)
        if (listDl.isNotEmpty()) {
            val dlItem = listDl[0]
            dlItem.title = newName
            dlItem.subtitle = newFileRef.element.absolutePath
            val dao3 = BrowserDB.getInstance().getFileDao()
            dao3.insertEntity(dlItem)
        }
        // 更新最近最常
        val pdao = BrowserDB.getInstance().getIconDao()
        // fileRef still holds the old File after renameTo, so this finds the row under the old
        // path.
        val precentItem = pdao.getFileByPath(fileRef.element.path)
        if (precentItem != null) {
            precentItem.fileName = newName
            precentItem.path = newFileRef.element.absolutePath
            val pdao2 = BrowserDB.getInstance().getIconDao()
            pdao2.insertFile(precentItem)
        }
        // 更新m3u8
        val isM3u8 = videoType == "m3u8"
        if (isM3u8) {
            val mdao = BrowserDB.getInstance().getDownloadDao()
            // The m3u8 row is found by the old name and pathRef, and only its name is changed.
            val mdb = mdao.getM3u8Item(oldName, pathRef.element)
            if (mdb != null) {
                mdb.name = newName
                val mdao2 = BrowserDB.getInstance().getDownloadDao()
                mdao2.updateM3u8Item(mdb)
            }
            if (item.m3u8Item != null) {
                item.m3u8Item?.name = newName
            }
        }
        // 更新播放信息
        item.title = newName
        item.subtitle = newFileRef.element.absolutePath
        // 重命名成功
        withContext(Dispatchers.Main, RenameDoneCoroutine(callback, newName, newFileRef))
    }
}

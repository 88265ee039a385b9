package com.video.player.easy.downloader.ui.file

import app.bookmark.PlaybackSettings
import com.blankj.utilcode.util.FileUtils
import com.video.player.easy.downloader.db.BrowserDB
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun renamePrivateFile(
    oldName: Ref.ObjectRef<String>,
    newFile: Ref.ObjectRef<File>,
    newName: Ref.ObjectRef<String>,
    fileData: PlaybackSettings,
    format: String?,
    result: Ref.ObjectRef<String>,
    activity: PrivateFileActivity,
    binding: Ref.ObjectRef<String>
) {
    val substring = oldName.element
    // A file already using the target name (in the download folder or the vault) stops the rename
    // before any database row is changed.
    if (File(newFile.element.parent, newName.element).exists() ||
        fileData.localPath?.let { File(File(it).parentFile, newName.element).exists() } == true) {
        withContext(Dispatchers.Main) {
            com.video.player.easy.downloader.ui.file.showNameExistsDialog(activity)
        }
        return
    }
    val downloadFiles: ArrayList<PlaybackSettings> =
        BrowserDB.getInstance().getFileDao()
            .getListByFilePath(File(newFile.element.parent, newName.element).absolutePath)
    // A download row already pointing at the target path also stops the rename, so two rows never
    // share one path.
    if (downloadFiles.size > 0) {
        withContext(Dispatchers.Main) {
            com.video.player.easy.downloader.ui.file.showFileInUseDialog(activity)
        }
        return
    }
    fileData.localPath?.let {
        // Renames the file in the vault (an m3u8's playlist file in its folder) before any row is
        // changed; a failed rename stops here.
        if (!FileUtils.rename(it, File(File(it).parentFile, newName.element).getName())) {
            return
        }
    }
    val verifiedName = Ref.ObjectRef<File>()
    val file = File(newFile.element.parent, newName.element)
    verifiedName.element = file
    fileData.title = newName.element
    fileData.subtitle = file.absolutePath
    val fileDataStore = BrowserDB.getInstance().getFileDataStore()
    // The lookup uses the old path, so it has to run before the stored path is overwritten.
    val fileData2 = fileDataStore.getFileByPath(newFile.element.path)
    if (fileData2 != null) {
        fileData2.fileName = newName.element
        fileData2.path = file.absolutePath
        BrowserDB.getInstance().getFileDataStore().insertFile(fileData2)
    }

    // An m3u8 also keeps its playlist row and its local folder in line with the new name.
    if (format == "m3u8") {
        val m3u8Data = BrowserDB.getInstance().getDownloadDao()
            .getByNameAndPath(substring, result.element)
        if (m3u8Data != null) {
            m3u8Data.name = newName.element
            BrowserDB.getInstance().getDownloadDao().update(m3u8Data)
        }
        val m3u8Item = fileData.m3u8Item
        if (m3u8Item != null) {
            m3u8Item.name = newName.element
        }
    }
    fileData.localPath?.let {
        val file2 = File(File(it).parentFile, newName.element)
        val name = file2.getName()
        // The vault file already carries the new name; localPath is pointed at it.
        fileData.localPath = file2.getAbsolutePath()
    }
    // The download row is written last, after the checks above have passed.
    BrowserDB.getInstance().getFileDao().insertEntity(fileData)
    withContext(Dispatchers.Main) {
        // Passes newName as the first argument, so the list update compares the new name against
        // the old name in result.
        privateFileRenameUpdate(newName, result, activity, binding, verifiedName)
    }
}

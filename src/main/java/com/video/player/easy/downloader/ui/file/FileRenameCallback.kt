/*
 * Takes the name typed for a private file and appends the original extension, doing nothing if the
 * result equals the current name. Otherwise it shows a loading dialog and launches
 * RenameFileSuspendLambda on AppScope. That call gets references to the old title, the file at the
 * item's subtitle path, the new name, and the original name and path.
 */
package com.video.player.easy.downloader.ui.file

import app.dialog2.LoadingDialog
import app.bookmark.PlaybackSettings
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.browser.AppScope

class FileRenameCallback(val ext: String,val orgname: Ref.ObjectRef<String>,val activity: PrivateFileActivity,val file: PlaybackSettings,val orgPath: Ref.ObjectRef<String>) : (String) -> Unit {


    override fun invoke(it: String) {
        var newName = it
        // 添加后缀
        if (ext.isNotEmpty()) {
            newName = newName + '.' + ext
        }
        val newNameRef = Ref.ObjectRef<String>()
        newNameRef.element = newName
        // The comparison is made after the extension is added, so input "a" with ext "mp4" matches
        // an original name of "a.mp4".
        if (newName == orgname.element) {
            return
        }

        if (activity.progressDialog == null || !activity.progressDialog!!.isShowing) {
            val loadingDialog = LoadingDialog(activity)
            loadingDialog.show()
            activity.progressDialog = loadingDialog
        }

        val oldNameRef = Ref.ObjectRef<String>()
        oldNameRef.element = file.headline ?: ""
        val filePath = file.subtitle
        val fileRef = Ref.ObjectRef<File>()
        fileRef.element = File(filePath)
        AppScope.launch(block = RenameFileSuspendLambda(oldNameRef, fileRef, newNameRef, file, ext, orgname, activity, orgPath))
    }
}

/*
 * Handles a new name typed for a playback file. It adds the extension, stops if the name is
 * unchanged, shows a shared loading dialog and launches RenameFileCoroutine in AppScope with a
 * RenameCallbackDispatch callback. The original name, the context and the original path are read
 * from Ref holders when invoke runs, so they reflect whatever the caller stored after
 * construction.
 */
package app.download.callbacks

import androidx.appcompat.app.AppCompatActivity
import app.actions.RenameCallbackDispatch
import app.bookmark.PlaybackSettings
import app.browser.AppScope
import app.browser.UrlUtils
import app.dialog2.LoadingDialog
import app.util.ResourceUtils
import com.video.player.easy.downloader.ui.file.DialogHolderAlt
import com.video.player.easy.downloader.ui.file.RenameFileCoroutine
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class RenameFileAction(
    private val extension: String,
    private val originalName: Ref.ObjectRef<String>,
    private val context: Ref.ObjectRef<Any?>,
    private val file: PlaybackSettings,
    private val fragment: PlayerTabFragment,
    private val originalPath: Ref.ObjectRef<String>
) : (String) -> Unit {

    override fun invoke(s: String) {
        var fileName = s
        // With extension "mp4", input "clip" is joined with '.' into "clip.mp4"; an empty
        // extension leaves the input as typed.
        if (extension.isNotEmpty()) {
            fileName = ResourceUtils.joinWithChar(s, '.', extension)
        }
        // Returning here keeps an unchanged name from opening the dialog or starting any file
        // work.
        if (fileName == originalName.element) return
        // By this point the context ref must hold an AppCompatActivity, or the cast throws.
        val activity = context.element as AppCompatActivity
        val callback = RenameCallbackDispatch(1, originalPath, originalName, fragment)
        val dialog: LoadingDialog? = DialogHolderAlt.getDialog()
        // A dialog that DialogHolderAlt already holds and that is showing is reused, so repeated
        // renames do not stack dialogs; otherwise a new one is shown and stored there.
        if (dialog == null || !dialog.isShowing) {
            var loading = LoadingDialog(activity)
            loading.show()
            DialogHolderAlt.setDialog(loading)
        }
        val dir = file.path
        val name = file.name
        // The extension is taken from the file's current name, not from the typed one.
        val ext = UrlUtils.getFileExtension(name)
        var newFileName = fileName
        var oldFileName = name
        var title = file.title
        var fileObj = File(dir)
        val coroutineScope = AppScope.scope
        // The coroutine runs in AppScope rather than in a fragment scope, so it is not tied to
        // this fragment's lifecycle.
        coroutineScope.launch {
            RenameFileCoroutine(title, fileObj, newFileName, oldFileName, ext, file, callback, dir)(this)
        }
    }
}

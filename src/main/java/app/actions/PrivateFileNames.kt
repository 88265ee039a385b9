package app.actions

import app.browser2.BrowserController
import app.media.parse2.DownloadItem
import com.video.player.easy.downloader.ui.file.PrivateFileActivity

// Names the move-out result (ActivityActionDispatch kind 4) uses on the vault screen.
val PrivateFileActivity.moveDialog get() = loadingDialog

/** Leaves the row-action state after a move: the progress dialog's reference is dropped. */
fun PrivateFileActivity.exitSelectMode() { loadingDialog?.dismiss(); loadingDialog = null }

/** The download list from an untyped result list (kind "other"). */
@Suppress("UNCHECKED_CAST")
fun BrowserController.showDownloadList(items: ArrayList<*>) = showDownloadList(items as List<DownloadItem>)

/** The language rows hand their untyped list item to the dialog's callback. */
operator fun ((locale.LanguageModel) -> Unit).invoke(item: Any?) = invoke(item as locale.LanguageModel)

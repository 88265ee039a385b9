package app.actions

import app.bookmark.PlaybackSettings
import com.blankj.utilcode.util.ToastUtils
import com.video.player.easy.downloader.R

/** The name check's answer: a download row already named [name] keeps the dialog open, else the dialog confirms. */
fun DownloadOptionsDialog.checkFileInfo(existing: PlaybackSettings?, dialog: DownloadOptionsDialog, name: String) {
    if (existing != null && existing.fileName == name) ToastUtils.showShort(R.string.FD_toasts_WJ_name_exist)
    else dialog.confirmSelection()
}

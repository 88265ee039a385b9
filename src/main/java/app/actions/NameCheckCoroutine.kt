/*
 * Completes the name check started in checkFileName. Any matching file row shows a name-exists
 * toast; otherwise the checked name is written into the dialog's tvName field.
 */
package app.actions

import app.bookmark.PlaybackSettings
import com.blankj.utilcode.util.ToastUtils
import com.video.player.easy.downloader.R
import kotlin.jvm.internal.Ref

suspend fun checkName(
    existingNames: Ref.ObjectRef<List<PlaybackSettings>>,
    fragment: FileDownloadDialog,
    nameValue: Ref.ObjectRef<String>
) {
    if (existingNames.element.isNotEmpty()) {
        ToastUtils.showShort(R.string.FD_toasts_WJ_name_exist)
    } else {
        val n: CharSequence = nameValue.element
        FileDownloadDialog.getBinding(fragment).tvName.setText(n)
    }
}

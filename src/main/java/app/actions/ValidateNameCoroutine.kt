/*
 * If the list held in existing is non-empty, passes the name-exists string to w_2.c. Otherwise it
 * puts newName into the dialog's name field. Both refs must hold those exact types or the casts
 * throw.
 */
package app.actions

import com.video.player.easy.downloader.R

import kotlin.jvm.internal.Ref

class ValidateNameCoroutine(
    private val existing: Ref.ObjectRef<*>,
    private val dialog: DownloadOptionsDialog,
    private val newName: Ref.ObjectRef<*>
) {
    operator fun invoke() {
        if (!(existing.element as List<*>).isEmpty()) {
            com.blankj.utilcode.util.w_2.c(R.string.FD_toasts_WJ_name_exist)
        } else {
            dialog.binding!!.tvName.setText(newName.element as CharSequence)
        }
    }
}

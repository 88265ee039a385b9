/*
 * Maps a click to QuitNotifyDialog callbacks: kind 0 runs onDismissed and then dismisses the
 * dialog, while any other kind only runs onOptionClick.
 */
package app.dialog2

class DialogClickListener(
    val dialog: QuitNotifyDialog,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                dialog.onDismissed?.invoke()
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                dialog.onOptionClick?.invoke()
            }
        }
    }
}

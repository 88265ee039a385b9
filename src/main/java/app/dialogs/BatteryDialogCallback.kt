/*
 * Runs one of a GuideNotifyDialog's callbacks: kind 0 runs onConfirm and then dismisses the
 * dialog, and any other kind runs only onNeutral.
 */
package app.dialogs

class BatteryDialogCallback(
    val dialog: GuideNotifyDialog,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                dialog.onConfirm?.invoke()
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                dialog.onNeutral?.invoke()
            }
        }
    }
}

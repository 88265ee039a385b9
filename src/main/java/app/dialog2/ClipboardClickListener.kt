package app.dialog2

import android.view.View
import kotlin.jvm.internal.Ref

/** The clipboard dialog's OK button: closes it and hands it to its result callback (500 ms debounce). */
class ClipboardClickListener(
    private val lastClick: Ref.LongRef,
    private val dialog: ClipboardDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        val elapsed = now - lastClick.element
        lastClick.element = now
        if (elapsed < 500L) return
        dialog.dismissAllowingStateLoss()
        dialog.onResult?.invoke(dialog)
    }
}

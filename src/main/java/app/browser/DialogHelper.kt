package app.browser

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup

/** Centre dialogs: the layout's own rounded card on a clear window, 85% of the screen wide. */
object DialogHelper {
    fun setupWindow(dialog: Dialog, root: View) {
        val window = dialog.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(root.resources.displayMetrics.widthPixels * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

typealias DialogWindowHelper = DialogHelper

package base

import android.content.Context
import android.view.View
import android.widget.PopupWindow

/** The app's popup menus: a PopupWindow that keeps its context for inflating its rows. */
open class BasePopupWindow(val context: Context) : PopupWindow(context) {
    companion object {
        /** Shows [popup] above [anchor] when [mode] is 1, else below it, moved by [x], [y]. */
        @JvmStatic
        fun show(popup: PopupWindow, anchor: View, mode: Int, x: Int, y: Int) {
            if (mode == 1) {
                popup.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                popup.showAsDropDown(anchor, x, y - popup.contentView.measuredHeight - anchor.height)
            } else {
                popup.showAsDropDown(anchor, x, y)
            }
        }
    }
}

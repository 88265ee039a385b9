package popup

import android.content.Context
import android.view.View
import android.widget.PopupWindow

/** A popup placed relative to an anchor view. */
open class BasePopupWindow(context: Context) : PopupWindow(context) {

    companion object {
        const val CENTER = 0
        const val ABOVE = 1
        const val BELOW = 2

        /**
         * Shows [popup] at [vertical] (ABOVE, BELOW or CENTER) of [anchor], its left edge at the
         * anchor's, moved by [x] and [y] pixels.
         */
        @JvmStatic
        fun show(popup: PopupWindow, anchor: View, vertical: Int, x: Int, y: Int) {
            val content = popup.contentView
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val height = content.measuredHeight
            val yOff = when (vertical) {
                ABOVE -> -(anchor.height + height)
                CENTER -> -(anchor.height + height) / 2
                else -> 0
            }
            popup.showAsDropDown(anchor, x, yOff + y)
        }

        @JvmStatic
        fun showAbove(popup: PopupWindow, anchor: View, vertical: Int, x: Int, y: Int) =
            show(popup, anchor, vertical, x, y)
    }
}

package uiutil

import android.content.res.Resources
import android.util.TypedValue
import android.view.View

object UiUtils {
    /** The floating download button shown over pages, when one is attached. */
    var floatingView: View? = null

    fun dp2px(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()
}

package android.support.v4.media.session

import android.os.Build
import android.view.WindowManager

/** Window helpers of the app's start screen. */
object a_2 {
    /** Lets the window draw into the display cutout on the short edges (API 28+). */
    @JvmStatic
    fun D(params: WindowManager.LayoutParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}

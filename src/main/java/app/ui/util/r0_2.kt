package app.ui.util

import android.view.View
import androidx.core.view.ViewCompat

/** View depth for the sort of overlapping views. */
object r0_2 {
    @JvmStatic
    fun m(view: View): Float = ViewCompat.getZ(view)
}

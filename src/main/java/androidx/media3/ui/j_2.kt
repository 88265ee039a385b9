package androidx.media3.ui

import android.view.View
import errors.ErrorsIndicator

/** Click listener on [target]; kind 20: the error counter badge, which opens the error details. */
class j_2(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            20 -> (target as ErrorsIndicator).showDetails()
            else -> throw IllegalStateException("click kind $kind")
        }
    }
}

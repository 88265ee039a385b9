/*
 * Reads a view's transition name through ViewCompat; null when none is set.
 */
package viewutils

import android.view.View
import androidx.core.view.ViewCompat

object ViewNames {
    fun getTransitionName(view: View): String? = ViewCompat.getTransitionName(view)
}

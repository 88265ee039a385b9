package viewtext

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

object ViewTextReader {
    /** The text a view shows: its own, or that of its text children joined by spaces. */
    @JvmStatic
    fun getText(view: View): String = when (view) {
        is TextView -> view.text?.toString() ?: ""
        is ViewGroup -> (0 until view.childCount).map { getText(view.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" ")
        else -> ""
    }
}

package views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

object ViewGroupChildren {
    /** A snapshot of the children, so the caller may remove views while going through them. */
    fun children(group: ViewGroup): List<View> = group.children.toList()
}

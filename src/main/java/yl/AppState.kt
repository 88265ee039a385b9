package yl

import android.view.View
import android.view.ViewGroup

object AppState {
    /** The first child of [group] (a ViewPager2's inner RecyclerView). */
    @JvmStatic
    fun firstChild(group: ViewGroup): View = group.getChildAt(0)
}

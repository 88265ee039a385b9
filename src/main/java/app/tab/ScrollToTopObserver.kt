/*
 * Keeps the tab grid pinned to the top. When items are inserted at position 0 while position 0 is
 * the first fully visible item, it scrolls back to 0 so the new head item is shown.
 */
package app.tab

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActivitySwitchTabBinding as TabBinding

class ScrollToTopObserver(private val activity: SwitchTabActivity2) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        if (positionStart == 0) {
            val binding = activity.binding as TabBinding
            val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
            if (positionStart == layoutManager.findFirstCompletelyVisibleItemPosition()) {
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }
}

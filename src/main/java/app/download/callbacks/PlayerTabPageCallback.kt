/*
 * Keeps the player tab's category list in step with its pager: selecting a page scrolls the list
 * and highlights the matching category.
 */
package app.download.callbacks

import android.annotation.SuppressLint
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.FragmentTabPlayerBinding
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment

class PlayerTabPageCallback(val fragment: PlayerTabFragment) : ViewPager2.OnPageChangeCallback() {
    @SuppressLint("NotifyDataSetChanged")
    override fun onPageSelected(position: Int) {
        PlayerTabFragment.bindingOf(fragment).categoryList.smoothScrollToPosition(position)
        ((fragment.binding!! as FragmentTabPlayerBinding).categoryList.adapter as PlayerTabAdapter).apply {
            // Assumes page positions and category list entries line up one to one;
            // notifyDataSetChanged redraws every row so the old highlight clears.
            selectedName = (currentList[position] as WebSiteCategoryItem).tag
            notifyDataSetChanged()
        }
    }
}

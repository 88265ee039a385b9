/*
 * Keeps the bookmark screen's toolbar in step with the pager. On each page change it ends title
 * editing and select mode if the title editor is showing, then swaps the add and delete icons.
 */
package app.bookmark.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import databinding.ActivityBookmarkBinding as BookmarkBinding
import com.video.player.easy.downloader.ui.bookmark.BookmarkActivity

class BookmarkPageChangeListener(
    val activity: BookmarkActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Leave title editing and selection mode when the page changes
        if (BookmarkActivity.bindingOf(activity).clEdtTitle.visibility == View.VISIBLE) {
            BookmarkActivity.setTitleEditing(activity, false)
            activity.bookmarkFragment().setSelectMode(false)
        }
        when (position) {
            // Pages 1 and 0 pass the same two icons in opposite order; any other position leaves
            // them as they are.
            1 -> BookmarkActivity.switchIcons((activity.binding!! as BookmarkBinding).ivAdd, (activity.binding!! as BookmarkBinding).ivDelete)
            0 -> BookmarkActivity.switchIcons((activity.binding!! as BookmarkBinding).ivDelete, (activity.binding!! as BookmarkBinding).ivAdd)
        }
    }
}

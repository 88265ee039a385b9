/*
 * Page callback for the bookmark screen's pager that swaps the highlighted tab: the selected tab
 * gets the bg_c1_r12 background and t1 text colour, the other tab a transparent background and t3
 * text.
 */
package app.bookmark.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.video.player.easy.downloader.R;
import com.video.player.easy.downloader.ui.bookmark.BookmarkActivity;

public final class BookmarkPageChangeListener2 extends ViewPager2.OnPageChangeCallback {
    public final BookmarkActivity activity;

    public BookmarkPageChangeListener2(BookmarkActivity bookmarkActivity) {
        this.activity = bookmarkActivity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        // The base callback runs first; everything after it only restyles views reached through
        // the activity's binding.
        super.onPageSelected(position);
        BookmarkActivity bookmarkActivity = this.activity;
        // Position 0 highlights the bookmark tab; any other position, for example 1, highlights
        // the history tab.
        if (position == 0) {
            bookmarkActivity.getBinding().tvBookmark.setBackgroundResource(R.drawable.bg_c1_r12);
            bookmarkActivity.getBinding().tvBookmark.setTextColor(bookmarkActivity.getColor(R.color.t1));
            bookmarkActivity.getBinding().tvHistory.setBackgroundResource(R.color.transparent);
            bookmarkActivity.getBinding().tvHistory.setTextColor(bookmarkActivity.getColor(R.color.t3));
            return;
        }
        bookmarkActivity.getBinding().tvHistory.setBackgroundResource(R.drawable.bg_c1_r12);
        bookmarkActivity.getBinding().tvHistory.setTextColor(bookmarkActivity.getColor(R.color.t1));
        bookmarkActivity.getBinding().tvBookmark.setBackgroundResource(R.color.transparent);
        bookmarkActivity.getBinding().tvBookmark.setTextColor(bookmarkActivity.getColor(R.color.t3));
    }
}

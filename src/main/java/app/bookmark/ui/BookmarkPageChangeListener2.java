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
        super.onPageSelected(position);
        BookmarkActivity bookmarkActivity = this.activity;
        // Page 0 highlights the first tab and dims the second. Every other position, including any
        // page added later, highlights the second tab.
        if (position == 0) {
            BookmarkActivity.getBinding(bookmarkActivity).firstTab.setBackgroundResource(R.drawable.bg_c1_r12);
            BookmarkActivity.getBinding(bookmarkActivity).firstTab.setTextColor(bookmarkActivity.getColor(R.color.t1));
            BookmarkActivity.getBinding(bookmarkActivity).secondTab.setBackgroundResource(R.color.transparent);
            BookmarkActivity.getBinding(bookmarkActivity).secondTab.setTextColor(bookmarkActivity.getColor(R.color.t3));
            return;
        }
        // This mirrors the branch above. Both tabs are always set, so no stale highlight remains
        // when swiping back and forth.
        BookmarkActivity.getBinding(bookmarkActivity).secondTab.setBackgroundResource(R.drawable.bg_c1_r12);
        BookmarkActivity.getBinding(bookmarkActivity).secondTab.setTextColor(bookmarkActivity.getColor(R.color.t1));
        BookmarkActivity.getBinding(bookmarkActivity).firstTab.setBackgroundResource(R.color.transparent);
        BookmarkActivity.getBinding(bookmarkActivity).firstTab.setTextColor(bookmarkActivity.getColor(R.color.t3));
    }
}

/*
 * Final holder that keeps one BookmarkActivity reference so other code can reach that screen.
 */
package app.bookmark.ui;

import com.video.player.easy.downloader.ui.bookmark.BookmarkActivity;

public final class BookmarkActivityRef {
    public final BookmarkActivity activity;

    public BookmarkActivityRef(BookmarkActivity bookmarkActivity) {
        this.activity = bookmarkActivity;
    }
}

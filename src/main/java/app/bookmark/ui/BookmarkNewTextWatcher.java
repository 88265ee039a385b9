/*
 * Text watcher that refreshes the save button of a BookmarkNewActivity after each edit to the
 * field it is attached to; type records which field it watches, but the refresh is the same for
 * any type value.
 */
package app.bookmark.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.video.player.easy.downloader.ui.bookmark.BookmarkNewActivity;

public final class BookmarkNewTextWatcher implements TextWatcher {
    public final int type;
    public final BookmarkNewActivity this$0;

    public BookmarkNewTextWatcher(BookmarkNewActivity bookmarkNewActivity, int type) {
        this.type = type;
        this.this$0 = bookmarkNewActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int type = this.type;
        BookmarkNewActivity bookmarkNewActivity = this.this$0;
        // Type 0 and every other value reach the same static updateSaveButton call.
        switch (type) {
            case 0:
                BookmarkNewActivity.updateSaveButton(bookmarkNewActivity);
                return;
            default:
                BookmarkNewActivity.updateSaveButton(bookmarkNewActivity);
                return;
        }
    }

    /**
     * Only afterTextChanged acts; this callback and onTextChanged do nothing.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}

package androidx.appcompat.widget

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.binding.CreateFolderBinding
import com.video.player.easy.downloader.ui.bookmark.CreateBookmarkFolderActivity
import com.video.player.easy.downloader.ui.main.widget.SearchContentBar

/**
 * Text watchers of several inputs; [kind] picks what follows an edit of [owner]'s field:
 * 3 the folder name (save enabled while it is not blank), 5 the search bar (text handed on,
 * clear button shown while there is text), -1 [owner] is a callback given the new text.
 */
class t2_2(private val owner: Any, private val kind: Int) : TextWatcher {
    constructor(afterChanged: (Any?) -> Any?) : this(afterChanged, -1)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        when (kind) {
            3 -> {
                val activity = owner as CreateBookmarkFolderActivity
                (activity.binding!! as CreateFolderBinding).btnSave.setEnabled(text.isNotBlank())
            }
            5 -> {
                val bar = owner as SearchContentBar
                bar.searchText = text
                bar.binding.ivDelete.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                bar.onSearchText?.invoke(text)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (owner as (Any?) -> Any?).invoke(text)
            }
        }
    }
}

/*
 * Runs the search bar's search when the keyboard's Go action fires, and consumes that action.
 * Every other editor action returns false, so the text view's default handling applies.
 */
package app.ui.common

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.video.player.easy.downloader.ui.main.widget.SearchInputBar

class EditorActionListener(searchInputBar: SearchInputBar) : TextView.OnEditorActionListener {
    val searchBar: SearchInputBar = searchInputBar

    override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        return when (i) {
            EditorInfo.IME_ACTION_GO -> {
                val defaultFlag = SearchInputBar.defaultFlag
                searchBar.performSearch()
                true
            }
            else -> false
        }
    }
}

/*
 * Turns the keyboard's action keys and a hardware Enter press on a text field into the search
 * bar's search.
 */
package searchbar

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.video.player.easy.downloader.ui.main.widget.SearchInputBar

/** The keyboard's Go / Search / Enter key runs the bar's action. */
class SearchEditorActionListener(private val bar: SearchInputBar) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The event may be null, which makes this false; only the Enter key-down counts, so one
        // press starts one search.
        val enter = event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
        if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH ||
            actionId == EditorInfo.IME_ACTION_DONE || enter
        ) {
            bar.performSearch()
            return true
        }
        // False leaves any other action to the field's default handling.
        return false
    }
}

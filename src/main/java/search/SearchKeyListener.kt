package search

import android.content.Context
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.video.player.easy.downloader.ui.main.widget.SearchContentBar

/** Enter in a list's search bar: the keyboard closes and the bar's text is searched. */
class SearchKeyListener(@Suppress("unused") private val context: Context, private val bar: SearchContentBar) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_ENTER || event.action != KeyEvent.ACTION_UP) return false
        KeyboardUtils.hideSoftInput(v)
        bar.onSearchText?.invoke(bar.searchText)
        return true
    }
}

package app.actions

import com.video.player.easy.downloader.ui.main.widget.SearchInputBar

/** Leaves the search field: no focus, keyboard hidden. */
fun SearchInputBar.collapse() {
    clearFocus()
    hideSoftInput()
}

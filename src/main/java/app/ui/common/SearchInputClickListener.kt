/*
 * Handles clicks on the search input bar. When action is 1, it clears the text and calls
 * setAction(0). Any action other than 0 or 1 runs performSearch. Every branch shares a 500 ms
 * debounce through clickTimeRef.
 */
package app.ui.common

import android.view.View
import com.video.player.easy.downloader.ui.main.widget.SearchInputBar
import kotlin.jvm.internal.Ref

class SearchInputClickListener(
    lastClickTime: Ref.LongRef,
    searchBar: SearchInputBar,
    type: Int
) : View.OnClickListener {
    val clickTimeRef: Ref.LongRef = lastClickTime
    val searchBar: SearchInputBar = searchBar
    val action: Int = type

    override fun onClick(view: View) {
        when (action) {
            1 -> {
                // The time is stored even when a click is dropped, so only the gap since the
                // previous click counts. After a click at 1000, one at 1300 is dropped and one at
                // 1900 runs.
                val now = System.currentTimeMillis()
                val elapsed = now - clickTimeRef.element
                clickTimeRef.element = now
                if (elapsed >= 500) {
                    searchBar.binding.edtContent.setText("")
                    searchBar.setAction(0)
                }
            }
            0 -> {
                val now = System.currentTimeMillis()
                val elapsed = now - clickTimeRef.element
                clickTimeRef.element = now
                if (elapsed >= 500) {
                    val callback = searchBar.searchCallback
                }
            }
            else -> {
                val now = System.currentTimeMillis()
                val elapsed = now - clickTimeRef.element
                clickTimeRef.element = now
                if (elapsed >= 500) {
                    val defaultFlag = SearchInputBar.defaultFlag
                    searchBar.performSearch()
                }
            }
        }
    }
}

/*
 * Handles long presses for two kinds of owner, chosen by type: 0 means a navigation tile, with its
 * adapter and view holder passed in, and any other value means a web page, with a WebViewHolder
 * and its WebView. For tiles, it starts a drag on entries whose type is listed as draggable. For
 * web pages, it reads the hit test result of the holder's WebView. Depending on its type, it
 * either reports a download to the UI controller or asks the WebView for the focused link through
 * the holder's handler.
 */
package app.navigation

import android.view.View
import android.webkit.WebView
import app.browser2.WebViewHolder
import com.video.player.easy.downloader.ui.navigation.NavigationTableView
import app.bookmark.NavigationItem2
import app.navigation2.NavigationTableCallback
import app.browser.NavigationShortcuts

class LongClickHandler(
    val type: Int,
    val owner: Any,
    val arg: Any
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        when (type) {
            0 -> {
                val adapter = owner as NavigationAdapter
                val holder = arg as NavigationViewHolder
                val callback = adapter.callback
                if (callback != null) {
                    // The holder's current position in the adapter is used to look the item up in
                    // the table view's adapter.
                    val position = holder.bindingAdapterPosition
                    val tableCallback = callback as NavigationTableCallback
                    val navigationTable = tableCallback.tableView
                    val item = navigationTable.adapter.getItem(position) as NavigationItem2
                    val key = item.type
                    // Only the listed entries can be reordered by dragging
                    if (NavigationShortcuts.draggableKeys.contains(key)) {
                        navigationTable.itemTouchHelper?.startDrag(holder)
                    }
                }
                // The press is consumed even when there is no callback or the entry cannot be
                // dragged.
                return true
            }
            else -> {
                val holder = owner as WebViewHolder
                val webView = arg as WebView
                val webClient = holder.webView
                val hitResult = webClient?.hitTestResult
                // Stays -1 when the WebView gives no hit result, so no branch below matches and
                // the press is not consumed.
                var result = -1
                if (hitResult != null) {
                    result = hitResult.type
                }
                if (result != 5) {
                    val handler = holder.targetHandler
                    if (result != 7) {
                        if (result != 8) {
                            if (result == 9) {
                                val callback2 = holder.uiController
                                callback2?.onDownloadStart(0, "", "", "")
                            }
                        } else {
                            // The WebView fills the message with the focused node's link data and
                            // sends it to targetHandler. What 1 also carries the hit's extra in
                            // obj, while what 0 carries nothing more.
                            val message = handler.obtainMessage()
                            message.what = 1
                            message.obj = hitResult?.extra
                            webView.requestFocusNodeHref(message)
                        }
                    } else {
                        val message = handler.obtainMessage()
                        message.what = 0
                        webView.requestFocusNodeHref(message)
                    }
                    return false
                }
                val callback = holder.uiController
                // If extra is null, toString() passes the text "null" rather than a null value.
                callback?.onDownloadStart(1, hitResult?.extra.toString(), "", "")
                return false
            }
        }
    }
}

/*
 * Steps through find-in-page matches in the current browser WebView. Action 0 calls
 * findNext(false) to go back, and any other action calls findNext(true) to go forward. Clicks
 * within 500 ms of the previous one on the shared clickTimeRef are ignored. If the text field has
 * focus, its keyboard is hidden first.
 */
package app.ui.common

import android.content.Context
import android.view.View
import app.screenshot.TabNavigator
import app.text.AdSdkConfig
import com.video.player.easy.downloader.ui.main.widget.SearchWebBar
import kotlin.jvm.internal.Ref

class SearchWebClickListener(
    lastClickTime: Ref.LongRef,
    context: Context,
    searchBar: SearchWebBar,
    type: Int
) : View.OnClickListener {
    val clickTimeRef: Ref.LongRef = lastClickTime
    val context: Context = context
    val searchWebBar: SearchWebBar = searchBar
    val action: Int = type

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val now = System.currentTimeMillis()
                val elapsed = now - clickTimeRef.element
                clickTimeRef.element = now
                // The keyboard call is skipped when the field lacks focus. The find step runs only
                // when searchWebBar.action is set and TabNavigator.browserState holds a WebView;
                // otherwise the click does nothing more.
                if (elapsed >= 500) {
                    if (AdSdkConfig.isEditTextFocused(context, searchWebBar.binding.edtContent)) {
                        AdSdkConfig.hideSoftKeyboard(context, searchWebBar.binding.edtContent)
                    }
                    searchWebBar.action?.let {
                        TabNavigator.browserState?.webView?.findNext(false)
                    }
                }
            }
            else -> {
                val now = System.currentTimeMillis()
                val elapsed = now - clickTimeRef.element
                clickTimeRef.element = now
                if (elapsed >= 500) {
                    if (AdSdkConfig.isEditTextFocused(context, searchWebBar.binding.edtContent)) {
                        AdSdkConfig.hideSoftKeyboard(context, searchWebBar.binding.edtContent)
                    }
                    searchWebBar.action?.let {
                        TabNavigator.browserState?.webView?.findNext(true)
                    }
                }
            }
        }
    }
}

/*
 * Reacts to key releases on the search content bar. A Back release hides the soft keyboard if the
 * context is an Activity with the keyboard showing, then clears focus from the text field and
 * consumes the event. An Enter release only hides the keyboard. Null events, key presses and other
 * keys return false.
 */
package app.ui.common

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.View
import app.text.AdSdkConfig
import com.video.player.easy.downloader.ui.main.widget.SearchContentBar

class BackKeyListener(context: Context, searchContentBar: SearchContentBar) : View.OnKeyListener {
    val context: Context = context
    val searchBar: SearchContentBar = searchContentBar

    override fun onKey(view: View?, i: Int, keyEvent: KeyEvent?): Boolean {
        if (keyEvent == null) return false
        // Only ACTION_UP matches, so the down event of Back falls through with false.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            val activity = context as? Activity
            if (activity != null && AdSdkConfig.isKeyboardShown(activity.getWindow())) {
                AdSdkConfig.hideKeyboard(activity.getWindow())
            }
            searchBar.binding.edtContent.clearFocus()
            return true
        }
        // This still returns false, so the Enter release also reaches the view's own handling.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            val activity = context as? Activity
            if (activity != null && AdSdkConfig.isKeyboardShown(activity.getWindow())) {
                AdSdkConfig.hideKeyboard(activity.getWindow())
            }
        }
        return false
    }
}

/*
 * Handles shortcut-creation broadcasts. For the shortcut whose id is END_SHORTCUT_ID, it shows a
 * short toast and logs an "ED_icon_added" event.
 */
package app.browser

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.report.EventReporter
import com.video.player.easy.downloader.R

class ShortcutAddedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val shortcutId = intent.getStringExtra("android.intent.extra.shortcut.ID")
        // Both the action and the shortcut id must match; any other broadcast is ignored.
        if (action == "android.intent.action.CREATE_SHORTCUT" && shortcutId == "END_SHORTCUT_ID") {
            val msgId = R.string.FD_toast_added6
            val app = com.google.gson.internal.e_2.k()
            // Toast failures are swallowed, so the event is still logged.
            try {
                Toast.makeText(app, msgId, Toast.LENGTH_SHORT).show()
            } catch (_: Throwable) { }
            val eventName = "ED_icon_added"
            EventReporter.logEvent(eventName, null)
        }
    }

    companion object {
        var instance: ShortcutAddedReceiver? = null
        var registered = false
    }
}

/*
 * Handles confirmation from the dialog by adding a shortcut with the entered name and URL and a
 * random integer from 0 to 5.
 */
package app.browser

import app.dialogs.ConfirmDialogFragment
import callbacks.ConfirmCallback

class ConfirmAction : ConfirmCallback {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = invoke(p1 as ConfirmDialogFragment, p2 as String, p3 as String)

    fun invoke(dialog: ConfirmDialogFragment, name: String, url: String) {
        NavigationShortcuts.addShortcut(url, name, (Math.random() * 6).toInt(), null, null, true)
    }

}

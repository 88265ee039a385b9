package app.browser

import app.dialogs.ConfirmDialogFragment
import callbacks.ConfirmCallback

class ConfirmAction : ConfirmCallback {

    override fun invoke(dialog: ConfirmDialogFragment, name: String, url: String) {
        // Math.random() * 6 truncated gives a random third argument from 0 to 5.
        NavigationShortcuts.addShortcut(url, name, (Math.random() * 6).toInt(), null, null, true)
    }

}

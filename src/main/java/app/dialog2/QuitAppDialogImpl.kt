package app.dialog2

import app.browser.QuitFunction

/** The quit dialog that the fallback popup shows: its confirm runs the stored quit action. */
fun QuitAppDialogImpl() = QuitAppDialog().apply { onConfirm = QuitFunction() }

package app.dialog2

/** The quit dialog under the name the fallback popup uses. */
typealias QuitAppDialogImpl = QuitAppDialog

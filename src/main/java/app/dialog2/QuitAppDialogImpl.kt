package app.dialog2

/** The quit confirmation shown once the battery prompts are used up. */
typealias QuitAppDialogImpl = QuitAppDialog

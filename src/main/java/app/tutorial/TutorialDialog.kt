package app.tutorial

/** The first-start tutorial dialog. */
typealias TutorialDialog = app.actions.FirstGuideDialog

package common

/** The player screen's name for the status bar helpers. */
typealias AppState = util.StatusBarUtils

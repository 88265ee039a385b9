package share

/** The vault menu's name for the share helper. */
typealias FileMenuCallback = app.util2.Tracker

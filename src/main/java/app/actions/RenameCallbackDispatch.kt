package app.actions

/** The rename result callback: kind 1 applies a rename to the player tab list. */
typealias RenameCallbackDispatch = NameResultLambda

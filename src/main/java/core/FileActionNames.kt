package core

// The vault menu's names for the move-result handler and the rename dialog.
typealias FileResultCallback = app.actions.ActivityActionDispatch
typealias RenameDialog = app.actions.RenameDialogFragment

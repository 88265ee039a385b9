package menu

/** The browser's "add to downloads" sheet. */
typealias DownloadDialog = app.bookmark.menu.AddToDownloadDialog

/** The page's location-permission prompt. */
typealias DownloadDialogX = app.bookmark.menu.PermissionTipsDialog

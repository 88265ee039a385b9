package app.actions

/** The name-check dialog's listeners name it FileDownloadDialog. */
typealias FileDownloadDialog = DownloadTipsDialog

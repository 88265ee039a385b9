package webtab

/** The browser tab's view model: its speed-dial rows. */
typealias BookmarkState = app.download.tasks2.EventViewModel

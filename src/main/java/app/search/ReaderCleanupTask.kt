package app.search

// The search screen's history clean-up, under the name the bookmark menu imports.
typealias ReaderCleanupCoroutine = app.bookmark.menu.ReaderCleanupCoroutine

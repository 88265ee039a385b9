package app.navigation

/** The speed-dial table ("navigation"), written by ShortcutRepository. */
internal fun com.video.player.easy.downloader.db.BrowserDB.navigationDao() = app.browser.ShortcutRepository

@Suppress("UNCHECKED_CAST")
internal fun app.browser.ShortcutRepository.saveAll(items: List<*>) = saveAll(items as List<app.bookmark.NavigationItem2>)

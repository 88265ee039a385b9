package app.browser

/** A site row of the search-site list. */
typealias BrowserItem = SiteInfo

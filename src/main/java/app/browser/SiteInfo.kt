package app.browser

/** A site offered in a list: its icon and title. */
data class SiteInfo(val iconUrl: String?, val title: String?)

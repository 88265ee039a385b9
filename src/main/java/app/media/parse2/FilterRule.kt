package app.media.parse2

/** A rule that matches a page to a detected item (see DownloadItem.matchesFilter). */
interface FilterRule : java.io.Serializable

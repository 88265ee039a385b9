/*
 * FilterRule that DownloadItem.matchesFilter matches when the page URL equals url exactly.
 */
package app.media.parse2

class ScreenNameEntry(val url: String) : FilterRule

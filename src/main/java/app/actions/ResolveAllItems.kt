/*
 * Starts a download for each item that has a URL. It then posts one NamedLink event with the name
 * and URL of the first item that had a URL.
 */
package app.actions

import androidx.appcompat.app.b_2
import app.browser.UrlUtils
import app.download.NamedLink
import app.browser2.DownloadSource
import app.media.parse2.DownloadItem

internal suspend fun resolveAllItems(items: ArrayList<DownloadItem>) {
    var lastName = ""; var lastUrl = ""
    for (item in items) {
        val url = item.url ?: continue
        item.isPlayable = false; item.lastIndex = 2
        // The display name falls back from name to streamUrl to title, and finally to the URL's
        // last path segment.
        val name = item.name?.takeIf { it.isNotEmpty() } ?: item.streamUrl?.takeIf { it.isNotEmpty() } ?: item.title ?: UrlUtils.getLastPathSegment(url)
        val fileName = DownloadUtils.getValidName(url, name)
        val segments = item.segments
        // When an item has segments, the segment at selectedIndex is downloaded instead of the
        // item, so that index must be in range.
        val task = if (!segments.isNullOrEmpty()) segments[item.selectedIndex] else item
        if (lastName.isEmpty()) { lastName = fileName; lastUrl = url }
        DownloadUtils.startDownloadTask(fileName, url, task, true, DownloadSource.SNIFFER)
    }
    // The event is posted whenever the list is non-empty. If no item had a URL, it carries empty
    // strings.
    if (items.isNotEmpty()) {
        b_2.v(NamedLink::class.java.name).post(NamedLink(lastName, lastUrl))
    }
}

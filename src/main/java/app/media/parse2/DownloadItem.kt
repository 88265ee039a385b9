/*
 * Serializable record of one detected media item, holding its resolved URL, page, title,
 * thumbnail, format, size and detect-list row state. Many properties are aliases that read and
 * write one backing field, so writing quality, height or resolution changes qualityIndex, and
 * writing type or extension changes format. Equality and hashing use only uuid and url, which the
 * fetch tasks set once per item, and matchesFilter decides whether the item belongs to a given
 * page.
 */
package app.media.parse2

import java.io.Serializable

class DownloadItem : Serializable {
    var name: String? = null
    var streamUrl: String? = null
    var uuid: String? = null
    var url: String? = null
    var format: String? = null
    var contentLength: Long = 0
    var title: String? = null
    var pageUrl: String? = null
    var thumbnailUrl: String? = null
    var description: String = ""
    /**
     * Stamped once when the item is constructed; KeyedComparator kind 0 sorts on it with the
     * newest first.
     */
    val createdAt = System.currentTimeMillis()
    var segments: ArrayList<DownloadItem>? = null
    /** The local copy of an m3u8 playlist ("file://...") and its stream's codecs. */
    var downloadUrl: String? = null
    var codec: String? = null
    var filters: ArrayList<FilterRule>? = null
    var saved: Boolean = false
    var retryCount: Int = 0
    var maxRetries: Int = 0
    var isPlayable: Boolean = false

    // Other names the callers use for the same fields.
    var id: String? get() = uuid; set(v) { uuid = v }
    var thumbnail: String? get() = thumbnailUrl; set(v) { thumbnailUrl = v }
    var type: String? get() = format; set(v) { format = v }
    var fileName: String? get() = streamUrl; set(v) { streamUrl = v }
    var subItems: ArrayList<DownloadItem>? get() = segments; set(v) { segments = v }
    var size: Long get() = contentLength; set(v) { contentLength = v }
    /**
     * quality, height and resolution all alias qualityIndex, so writing any one of them overwrites
     * the others.
     */
    var quality: Int get() = qualityIndex; set(v) { qualityIndex = v }
    var height: Int get() = qualityIndex; set(v) { qualityIndex = v }
    var mimeType: String? = null
    var referrer: String? = null

    var qualityIndex: Int = 0
    var position = -1

    /**
     * A null page matches every item. With no filters, the item matches only its own pageUrl,
     * compared exactly. Otherwise it matches if any filter hits: a ScreenNameEntry by exact URL, a
     * UserIdEntry by substring, and any other FilterRule never. For example, a UserIdEntry with
     * keyword "abc" matches any page string containing "abc".
     */
    fun matchesFilter(pageUrl: String?): Boolean {
        if (pageUrl == null) {
            return true
        }
        if (this.filters.isNullOrEmpty()) {
            return pageUrl == this.pageUrl
        }
        for (filter in this.filters!!) {
            val matches = when (filter) {
                is ScreenNameEntry -> pageUrl == filter.url
                is UserIdEntry -> pageUrl.contains(filter.keyword)
                else -> false
            }
            if (matches) {
                return true
            }
        }
        return false
    }

    var ratio: Double = 0.0

    var lastIndex: Int = 0

    /** Length in seconds; the detect list's row state: variants grid open, chosen variant. */
    var duration: Double = 0.0
    var expanded: Boolean = false
    var resolutionIndex: Int = 0
    /** In the detect list: index of the row this variant belongs to; the row is the list's first. */
    var groupIndex: Int = 0
    var isFirst: Boolean = false
    var resolution: Int get() = qualityIndex; set(v) { qualityIndex = v }
    var referer: String? get() = referrer; set(v) { referrer = v }
    var extension: String? get() = format; set(v) { format = v }
    var imageUrl: String? get() = thumbnailUrl; set(v) { thumbnailUrl = v }
    var sources: ArrayList<DownloadItem>? get() = segments; set(v) { segments = v }
    @Suppress("UNCHECKED_CAST")
    var entries: ArrayList<Any>? get() = filters as ArrayList<Any>?; set(v) { filters = v as ArrayList<FilterRule>? }
    /** The account the media was posted by. */
    var owner: String? = null

    /**
     * Two items are equal when both uuid and url match, with null equal to null; every other
     * field, title included, is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadItem) return false
        return other.uuid == this.uuid && other.url == this.url
    }

    /**
     * Consistent with equals because it combines the same two fields, using 0 for null, so an item
     * with both fields null hashes to 0.
     */
    override fun hashCode(): Int {
        return (uuid?.hashCode() ?: 0) * 31 + (url?.hashCode() ?: 0)
    }
}

package app.sort

import app.media.FileData

/**
 * Orders library files for the lists: kind 24/25 by time added (oldest / newest first), 26/27 by
 * last play (oldest / latest first); the player playlists (other kinds) put the latest played first.
 */
class ItemComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        if (a !is FileData || b !is FileData) return 0
        return when (kind) {
            24 -> a.createTime.compareTo(b.createTime)
            25 -> b.createTime.compareTo(a.createTime)
            26 -> a.lastPlay.compareTo(b.lastPlay)
            else -> b.lastPlay.compareTo(a.lastPlay)
        }
    }
}

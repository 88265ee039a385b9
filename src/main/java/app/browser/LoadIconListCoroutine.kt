/*
 * Rebuilds the in-memory site list in ImageStorage.sites from every row of the icon_list_item
 * table, then clears ImageStorage.pending. Rows are read into a local list first and added in one
 * step after the cursor is closed.
 */
package app.browser

import app.bookmark.SimpleRecord
import app.data.ViewFinder
import app.database.QueryStatement
import com.bumptech.glide.d_2
import com.video.player.easy.downloader.db.BrowserDB

internal object LoadIconListCoroutine {

    fun load() {
        val list = ImageStorage.sites
        // The list is cleared before the query runs, so if reading fails it is left empty instead
        // of holding stale entries.
        list.clear()
        val dao = BrowserDB.getInstance().getHistoryDao()
        val sql = "select * from icon_list_item"
        val sqLiteQuery = QueryStatement.acquire(0, sql)
        dao.database.ensureQueryAllowed()
        val cursor = d_2.J0(dao.database, sqLiteQuery, false)
        val items = try {
            val indexId = ViewFinder.columnIndex(cursor, "id")
            val indexTypeStatus = ViewFinder.columnIndex(cursor, "typeStatus")
            val indexIconUrl = ViewFinder.columnIndex(cursor, "iconUrl")
            val indexUrl = ViewFinder.columnIndex(cursor, "url")
            val records = ArrayList<SimpleRecord>(cursor.count)
            while (cursor.moveToNext()) {
                val item = SimpleRecord()
                item.index = cursor.getInt(indexId)
                item.version = cursor.getInt(indexTypeStatus)
                item.title = cursor.getString(indexIconUrl)
                item.path = cursor.getString(indexUrl)
                records.add(item)
            }
            records
        } finally {
            cursor.close()
            sqLiteQuery.release()
        }
        list.addAll(items)
        PrefsStore.getLong("oqKeqmxLFK", 0L)
        ImageStorage.pending.clear()
    }
}

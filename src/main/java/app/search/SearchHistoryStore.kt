/*
 * Keeps typed searches per uin in a SQLite table reached through BrowserDB's open helper. Every
 * call reopens the writable database and creates the table if it is missing. When there is no
 * database, save and clear do nothing and load returns an empty list.
 */
package app.search

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.bookmark.SearchHistoryItem
import com.video.player.easy.downloader.db.BrowserDB

/** The search screen's history in BrowserDB's search_history_item table, newest first, one row per text. */
object SearchHistoryStore {
    private const val TABLE = "search_history_item"
    private const val MAX = 20

    private fun db() = BrowserDB.instance?.openHelper?.writableDatabase?.also {
        it.execSQL("CREATE TABLE IF NOT EXISTS `$TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "`uin` INTEGER NOT NULL, `text` TEXT NOT NULL, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL)")
    }

    fun save(item: SearchHistoryItem) {
        val db = db() ?: return
        // Removing the earlier row for this uin and text first means a repeated search moves to
        // the top with its new time.
        db.delete(TABLE, "uin = ? AND text = ?", arrayOf<Any?>(item.uin, item.text))
        val values = ContentValues().apply {
            put("uin", item.uin); put("text", item.text); put("time", item.time); put("type", item.type)
        }
        db.insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values)
    }

    fun load(uin: Long): List<String> {
        val db = db() ?: return emptyList()
        // At most MAX (20) texts come back, with the newest time first.
        db.query("SELECT text FROM $TABLE WHERE uin = ? ORDER BY time DESC LIMIT $MAX", arrayOf<Any?>(uin)).use { c ->
            return List(c.count) { c.moveToNext(); c.getString(0) }
        }
    }

    fun clear(uin: Long) {
        db()?.delete(TABLE, "uin = ?", arrayOf<Any?>(uin))
    }
}

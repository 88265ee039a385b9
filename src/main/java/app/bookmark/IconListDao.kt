/*
 * Stores and looks up icon_list_item rows as SimpleRecord objects, whose fields carry other column
 * names: id in index, typeStatus in version, iconUrl in title and url in path. Inserts go through
 * a shared binder inside a transaction.
 */
package app.bookmark

import androidx.room.util.query
import binder.ListenerBinder
import database.AppDatabase
import database.QueryStatement

/** The icon_list_item DAO (BrowserDB.getHistoryDao): the saved icon of a page url. */
class IconListDao(val database: AppDatabase) {
    private val insertionAdapter = ListenerBinder(this, database, 11)

    fun insert(record: SimpleRecord) {
        database.assertNotSuspendingTransaction()
        database.runInTransaction { insertionAdapter.insert(record) }
    }

    fun findByUrl(url: String?): SimpleRecord? {
        val statement = QueryStatement.acquire(1, "select * from icon_list_item where url = ?")
        // A null url binds NULL, which equals no row, so the lookup then returns null.
        if (url == null) statement.bindNull(1) else statement.bindString(1, url)
        database.assertNotSuspendingTransaction()
        query(database, statement, false, null).use { c ->
            if (!c.moveToFirst()) return null
            return SimpleRecord().apply {
                index = c.getInt(c.getColumnIndexOrThrow("id"))
                version = c.getInt(c.getColumnIndexOrThrow("typeStatus"))
                // A null iconUrl or url becomes an empty string.
                title = c.getString(c.getColumnIndexOrThrow("iconUrl")) ?: ""
                path = c.getString(c.getColumnIndexOrThrow("url")) ?: ""
            }
        }
    }
}

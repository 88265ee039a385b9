package app.bookmark

import android.database.Cursor
import androidx.room.util.query
import binder.ListenerBinder
import database.AppDatabase
import database.QueryStatement

/**
 * BrowserDB's m3u8_download_file_item DAO: one M3u8FileItem per m3u8 download. It is the m3u8 part
 * of DivStorageCache, which stays out of the build with its media-cache and DivKit parts.
 */
class DownloadDao(private val database: AppDatabase) {
    private val insertionAdapter = ListenerBinder(this, database, 12)
    private val deleteAdapter = M3u8FileItemDao(database, 0)
    private val updateAdapter = M3u8FileItemDao(database, 1)
    private val deleteByUrlAndNameStatement = M3u8DeleteDao(database, 0)
    private val deleteByDirStatement = M3u8DeleteDao(database, 1)

    fun queryItemByUrlAndName(url: String?, name: String?): M3u8FileItem? =
        queryOne("select * from m3u8_download_file_item where original_url = ? and name = ?", url, name)

    fun queryItemByDir(dir: String?): M3u8FileItem? = queryOne("select * from m3u8_download_file_item where dir = ?", dir)

    /** Stores the item (a new row when its id is 0, else replaces its row); the id is set on it. */
    fun insertItem(item: M3u8FileItem) {
        database.assertNotSuspendingTransaction()
        database.runInTransaction { item.id = insertionAdapter.insertAndReturnId(item).toInt() }
    }

    fun updateItem(item: M3u8FileItem) {
        database.assertNotSuspendingTransaction()
        database.runInTransaction { updateAdapter.handle(item) }
    }

    fun deleteItem(item: M3u8FileItem) {
        database.assertNotSuspendingTransaction()
        database.runInTransaction { deleteAdapter.handle(item) }
    }

    fun deleteByUrlAndName(originUrl: String?, name: String?) = execute(deleteByUrlAndNameStatement, originUrl, name)

    /** Deletes the rows whose task directory is [dir]. */
    fun deleteByUrl(dir: String?) = execute(deleteByDirStatement, dir)

    private fun execute(statement: androidx.room.SharedSQLiteStatement, vararg args: String?) {
        database.assertNotSuspendingTransaction()
        val stmt = statement.acquire()
        args.forEachIndexed { i, a -> if (a == null) stmt.bindNull(i + 1) else stmt.bindString(i + 1, a) }
        try {
            database.runInTransaction { stmt.executeUpdateDelete() }
        } finally {
            statement.release(stmt)
        }
    }

    private fun queryOne(sql: String, vararg args: String?): M3u8FileItem? {
        val statement = QueryStatement.acquire(args.size, sql)
        args.forEachIndexed { i, a -> if (a == null) statement.bindNull(i + 1) else statement.bindString(i + 1, a) }
        database.assertNotSuspendingTransaction()
        return query(database, statement, false, null).use { c -> if (c.moveToFirst()) read(c) else null }
    }

    private fun read(c: Cursor) = M3u8FileItem().apply {
        fun text(n: String) = c.getColumnIndexOrThrow(n).let { if (c.isNull(it)) null else c.getString(it) }
        fun long(n: String) = c.getColumnIndexOrThrow(n).let { if (c.isNull(it)) null else c.getLong(it) }
        id = c.getInt(c.getColumnIndexOrThrow("id"))
        originalUrl = text("original_url"); name = text("name"); redirectUrl = text("redirectUrl")
        fileSize = long("fileSize"); currentSize = long("currentSize")
        tsSize = long("tsSize")?.toInt(); tsCompleteSize = long("tsCompleteSize")?.toInt()
        createTime = long("createTime"); duration = long("duration")
        dir = text("dir"); thumb = text("thumb"); codec = text("codec")
    }

    fun find(url: String?, name: String?) = queryItemByUrlAndName(url, name)
    fun getByUrlAndName(url: String?, name: String?) = queryItemByUrlAndName(url, name)
    /** The row id of the playlist under url and name, or 0 when there is none. */
    fun getIdByUrlAndName(url: String?, name: String?): Int = queryItemByUrlAndName(url, name)?.id ?: 0
    fun findByDir(dir: String?) = queryItemByDir(dir)
    fun findByParent(dir: String?) = queryItemByDir(dir)
    fun update(item: M3u8FileItem) = updateItem(item)
    fun remove(item: M3u8FileItem) = deleteItem(item)
    fun deleteByTask(url: String?, name: String?) = deleteByUrlAndName(url, name)

    /** Empties the table (the clean-records dialog). */
    fun deleteAll() {
        database.assertNotSuspendingTransaction()
        database.openHelper.writableDatabase.execSQL("DELETE FROM m3u8_download_file_item")
    }
}

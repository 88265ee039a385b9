/*
 * Keeps file_data rows for media files as FileData objects. Inserts go through a shared insertion
 * binder inside a transaction and write the new id back onto the object. Deletes by id run a
 * compiled statement. Lookups by type, path or folder map cursor rows through read. List writes
 * wrap their per-item calls in one outer transaction, so an exception partway through rolls back
 * the whole list.
 */
package app.bookmark

import android.database.Cursor
import androidx.room.util.query
import app.media.FileData
import binder.ListenerBinder
import database.AppDatabase
import database.QueryStatement

/**
 * BrowserDB's file_data DAO: one FileData per media file the app has seen. It is the file_data part
 * of app.media.FileDataStore, which stays out of the build with its DivKit parts.
 */
class FileDataDao(private val database: AppDatabase) {
    private val insertionAdapter = ListenerBinder(this, database, 16)

    /** Stores the file (a new row when its id is null, else replaces its row); the id is set on it. */
    fun insertFile(fileData: FileData?) {
        // A null file is ignored.
        fileData ?: return
        database.assertNotSuspendingTransaction()
        database.runInTransaction { fileData.id = insertionAdapter.insertAndReturnId(fileData) }
    }

    fun updateFiles(list: List<FileData?>?) {
        // A null list does nothing, and insertFile skips null entries.
        database.runInTransaction { list?.forEach { insertFile(it) } }
    }

    fun deleteById(id: Int) = execute("delete from file_data where id = ?", id.toLong())

    fun deleteList(list: List<FileData?>?) {
        // Files without an id were never stored and are skipped.
        database.runInTransaction { list?.forEach { f -> f?.id?.let { execute("delete from file_data where id = ?", it) } } }
    }

    fun getFilesByType(type: Int): ArrayList<FileData?> = list("select * from file_data where type = ?", type.toLong())

    fun getFileByPath(path: String?): FileData? = list("select * from file_data where path = ?", path).firstOrNull()

    /**
     * use closes the compiled statement even when the delete throws.
     */
    private fun execute(sql: String, arg: Long) {
        database.assertNotSuspendingTransaction()
        val stmt = database.compileStatement(sql)
        stmt.use {
            stmt.bindLong(1, arg)
            database.runInTransaction { stmt.executeUpdateDelete() }
        }
    }

    /**
     * Takes exactly one argument: a Long binds as an integer, null as NULL, and anything else as
     * text. Example: getFilesByType(2) binds 2L.
     */
    private fun list(sql: String, arg: Any?): ArrayList<FileData?> {
        val statement = QueryStatement.acquire(1, sql)
        when (arg) {
            null -> statement.bindNull(1)
            is Long -> statement.bindLong(1, arg)
            else -> statement.bindString(1, arg.toString())
        }
        database.assertNotSuspendingTransaction()
        return query(database, statement, false, null).use { c ->
            val out = ArrayList<FileData?>(c.count)
            while (c.moveToNext()) out.add(read(c))
            out
        }
    }

    private fun read(c: Cursor) = FileData().apply {
        fun i(n: String) = c.getColumnIndexOrThrow(n)
        // A NULL id stays null, matching insertFile's rule that a null id means a new row.
        id = if (c.isNull(i("id"))) null else c.getLong(i("id"))
        type = c.getInt(i("type")); fileType = c.getString(i("file_type"))
        // A null path or name becomes an empty string.
        path = c.getString(i("path")) ?: ""; fileName = c.getString(i("file_name")) ?: ""
        size = c.getLong(i("size")); played = c.getLong(i("played")); duration = c.getLong(i("duration"))
        createTime = c.getLong(i("createtime")); lastPlay = c.getLong(i("lastplay")); mediaId = c.getLong(i("mediaId"))
    }

    fun findByPath(path: String?): FileData? = getFileByPath(path)
    /**
     * Matches every path below dir at any depth and drops null rows. Example: dir /m matches
     * /m/a.mp4 and /m/x/b.mp4, but not /m itself.
     */
    fun findByFolder(dir: String?): ArrayList<FileData> = ArrayList(list("select * from file_data where path like ? || '/%'", dir).filterNotNull())
    fun insertAll(list: List<FileData?>?) = updateFiles(list)
    fun update(fileData: FileData?) = insertFile(fileData)
    fun delete(list: List<FileData?>?) = deleteList(list)
}

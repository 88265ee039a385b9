/*
 * Maps download_file_bean rows to PlaybackSettings objects. Writes use hand-built SQL on the
 * writable database. Reads go through a query helper that binds mixed arguments and a cursor
 * mapper. Columns are kept under other field names: url in headline, fileName in title, filePath
 * in subtitle, fileType in summary, speed in description and averageSpeed in label. Lookups filter
 * by url, file name, path prefix, hide flag and state, and the many alias methods forward to
 * insertEntity, deleteEntity or list.
 */
package app.bookmark

import android.database.Cursor
import androidx.room.util.query as dbQuery
import database.AppDatabase
import database.QueryStatement

/** The download_file_bean DAO: one PlaybackSettings a downloaded (or downloading) file. */
class DownloadFileDao(private val database: AppDatabase) {

    /**
     * These 19 columns must match the values list in insertEntity position by position, because
     * binding is by index.
     */
    private val columns = "`id`,`taskId`,`url`,`fileName`,`filePath`,`downloadSize`,`contentLength`,`progress`,`fileType`," +
        "`stateStatus`,`speed`,`averageSpeed`,`isInterrupt`,`createTime`,`orgUrl`,`played`,`duration`,`hide`,`private_path`"

    private fun query(sql: String, vararg args: Any?): Cursor {
        val statement = QueryStatement.acquire(args.size, sql)
        // Any Number binds as a long, so a fractional value loses its fraction. Null binds NULL,
        // and anything else binds its toString.
        args.forEachIndexed { i, a ->
            when (a) {
                null -> statement.bindNull(i + 1)
                is Number -> statement.bindLong(i + 1, a.toLong())
                else -> statement.bindString(i + 1, a.toString())
            }
        }
        database.assertNotSuspendingTransaction()
        // The cursor is returned open: callers close it, as list and the task id getters do with
        // use.
        return dbQuery(database, statement, false, null)
    }

    private fun list(where: String, vararg args: Any?): ArrayList<PlaybackSettings> =
        query("select * from download_file_bean $where", *args).use { c ->
            val out = ArrayList<PlaybackSettings>(c.count)
            while (c.moveToNext()) out.add(read(c))
            out
        }

    private fun read(c: Cursor) = PlaybackSettings().apply {
        // Text columns may read as null, hence the empty-string fallbacks for title, subtitle,
        // description and label.
        fun s(n: String) = c.getString(c.getColumnIndexOrThrow(n))
        fun l(n: String) = c.getLong(c.getColumnIndexOrThrow(n))
        id = l("id"); taskId = l("taskId").toInt(); headline = s("url"); title = s("fileName") ?: ""
        subtitle = s("filePath") ?: ""; downloadSize = l("downloadSize"); contentLength = l("contentLength")
        progress = l("progress").toInt(); summary = s("fileType"); stateStatus = l("stateStatus").toInt()
        // The flag is stored as 0 or 1, and any non-zero value reads back as true.
        description = s("speed") ?: ""; label = s("averageSpeed") ?: ""; isInterrupt = l("isInterrupt") != 0L
        createTime = l("createTime"); orgUrl = s("orgUrl"); played = l("played"); duration = l("duration")
        hide = l("hide").toInt(); privatePath = s("private_path")
    }

    /** Inserts a new row (id 0) or replaces the row with the entity's id; the id is set on it. */
    fun insertEntity(e: PlaybackSettings) {
        val db = database.openHelper.writableDatabase
        // INSERT OR REPLACE deletes a conflicting row and writes the new one in its place, rather
        // than failing.
        val st = db.compileStatement("INSERT OR REPLACE INTO `download_file_bean` ($columns) VALUES (${List(19) { "?" }.joinToString(",")})")
        // Example: e.id 0 binds NULL, so SQLite picks a fresh row id, and executeInsert's result
        // becomes e.id. With e.id 7, the value 7 is bound and row 7 is replaced.
        val values = listOf(if (e.id == 0L) null else e.id, e.taskId, e.headline, e.title, e.subtitle, e.downloadSize, e.contentLength,
            e.progress, e.summary, e.stateStatus, e.description, e.label, if (e.isInterrupt) 1 else 0, e.createTime, e.orgUrl,
            e.played, e.duration, e.hide, e.privatePath)
        values.forEachIndexed { i, v ->
            when (v) {
                null -> st.bindNull(i + 1)
                is Number -> st.bindLong(i + 1, v.toLong())
                else -> st.bindString(i + 1, v.toString())
            }
        }
        e.id = st.executeInsert()
        st.close()
        // Asks Room's invalidation tracker to check for table changes, so observers of
        // download_file_bean learn of this write.
        database.invalidationTracker.refreshVersionsAsync()
    }

    fun upsert(e: PlaybackSettings) = insertEntity(e)
    fun insert(e: PlaybackSettings) = insertEntity(e)
    fun updateEntity(e: PlaybackSettings) = insertEntity(e)
    fun insertAll(items: List<PlaybackSettings>) = items.forEach { insertEntity(it) }

    fun deleteEntity(e: PlaybackSettings) {
        // Deletes by id only. An unsaved entity with id 0 deletes nothing, because ids that SQLite
        // assigns start at 1.
        database.openHelper.writableDatabase.execSQL("DELETE FROM `download_file_bean` WHERE `id` = ?", arrayOf<Any>(e.id))
    }

    fun deleteAll(items: List<PlaybackSettings>) = items.forEach { deleteEntity(it) }

    fun updateNameByUrl(url: String?, fileName: String) {
        // Renames every row with this url; a null url matches no row.
        database.openHelper.writableDatabase.execSQL("update download_file_bean set fileName = ? where url = ?", arrayOf<Any?>(fileName, url))
    }

    fun getByUrlAndFileName(url: String?, fileName: String?): PlaybackSettings? =
        list("where url = ? and fileName = ? limit 1", url, fileName).firstOrNull()

    /**
     * 0 stands for no matching row.
     */
    fun getIdByUrlAndFileName(url: String?, fileName: String?): Long = getByUrlAndFileName(url, fileName)?.id ?: 0L

    /**
     * ifnull makes an empty table give 0 instead of NULL. Example: task ids 3, 5 and 9 give a min
     * of 3 and a max of 9.
     */
    val minTaskID: Int get() = query("select ifnull(min(taskId), 0) from download_file_bean").use { if (it.moveToFirst()) it.getInt(0) else 0 }
    val maxTaskID: Int get() = query("select ifnull(max(taskId), 0) from download_file_bean").use { if (it.moveToFirst()) it.getInt(0) else 0 }

    fun getAll(): ArrayList<PlaybackSettings> = list("order by createTime desc")
    fun searchByFileName(fileName: String?): ArrayList<PlaybackSettings> = list("where fileName = ?", fileName)
    fun findByPath(path: String?): ArrayList<PlaybackSettings> = list("where filePath = ?", path)
    fun getListByFilePath(path: String?): ArrayList<PlaybackSettings> = findByPath(path)

    /** Visible files directly or deeper under dir. */
    fun findByFolder(dir: String?): ArrayList<PlaybackSettings> = list("where hide = 0 and filePath like ? || '/%'", dir?.removeSuffix("/"))
    fun findByDir(dir: String?) = findByFolder(dir)
    fun getFiles(dir: String?) = findByFolder(dir)
    /**
     * Returns status-4 rows whose path starts with the plain prefix. No slash is appended, so the
     * prefix /a also matches /ab/x. In LIKE, % and _ inside the prefix act as wildcards.
     */
    fun getCompletedByFilePathPrefix(prefix: String?): ArrayList<PlaybackSettings> =
        list("where stateStatus = 4 and hide = 0 and filePath like ? || '%'", prefix)
    fun getHiddenFiles(): ArrayList<PlaybackSettings> = list("where hide = 1")
    fun getAllVisible(): ArrayList<PlaybackSettings> = list("where hide = 0 order by createTime desc")
    /**
     * Returns hidden files by private_path; dir is used as given, with no trailing slash trimmed.
     */
    fun getPrivateFiles(dir: String?): ArrayList<PlaybackSettings> = list("where hide = 1 and private_path like ? || '/%'", dir)

    /**
     * Keeps only the first matching row, in the table's scan order.
     */
    fun findByUrl(url: String?): PlaybackSettings? = list("where url = ?", url).firstOrNull()
    fun getByUrl(url: String?) = findByUrl(url)
    fun find(url: String?, fileName: String?) = getByUrlAndFileName(url, fileName)
    fun findTask(url: String?, fileName: String?) = getByUrlAndFileName(url, fileName)
    fun findByName(fileName: String?): PlaybackSettings? = searchByFileName(fileName).firstOrNull()
    fun findByLocalPath(path: String?): ArrayList<PlaybackSettings> = list("where private_path = ?", path)
    fun getListByPrivatePath(path: String?) = findByLocalPath(path)
    fun update(e: PlaybackSettings) = insertEntity(e)
    /**
     * Skips null entries; each item is written by its own insertEntity call, not in one shared
     * transaction.
     */
    fun update(items: List<PlaybackSettings?>) = items.forEach { it?.let(::insertEntity) }
    fun updateAll(items: List<PlaybackSettings?>) = update(items)
    fun delete(e: PlaybackSettings) = deleteEntity(e)
    fun delete(items: List<PlaybackSettings?>) = items.forEach { it?.let(::deleteEntity) }

    /** Writes a running download's progress into its row (found by url and file name). */
    fun updateDownloadInfo(url: String?, fileName: String?, downloadSize: Long, progress: Int, speed: String?,
                           averageSpeed: String?, state: Int, isInterrupt: Boolean) {
        // Changes only progress fields. A row must match both url and fileName; otherwise nothing
        // changes and no row is created.
        database.openHelper.writableDatabase.execSQL(
            "update download_file_bean set downloadSize = ?, progress = ?, speed = ?, averageSpeed = ?, stateStatus = ?, isInterrupt = ? where url = ? and fileName = ?",
            arrayOf<Any?>(downloadSize, progress, speed, averageSpeed, state, if (isInterrupt) 1 else 0, url, fileName))
    }
}

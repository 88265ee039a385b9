package room

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteQuery
import sqlite.SupportSQLiteDatabase
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock

/** The database a tracker watches. */
class TrackedDatabase(private val db: SQLiteDatabase) {
    val readWriteLock = ReentrantReadWriteLock()
    val openHelper = OpenHelper(SupportSQLiteDatabase(db))

    class OpenHelper(val writableDatabase: SupportSQLiteDatabase)

    fun query(query: SupportSQLiteQuery, signal: CancellationSignal?): Cursor =
        db.rawQuery(query.sql, arrayOfNulls<String>(query.argCount).also { args ->
            query.bindTo(ArgumentCollector(args))
        }, signal)

    fun compileStatement(sql: String): SQLiteStatement = db.compileStatement(sql)

    private class ArgumentCollector(private val args: Array<String?>) : androidx.sqlite.db.SupportSQLiteProgram {
        override fun bindNull(index: Int) { args[index - 1] = null }
        override fun bindLong(index: Int, value: Long) { args[index - 1] = value.toString() }
        override fun bindDouble(index: Int, value: Double) { args[index - 1] = value.toString() }
        override fun bindString(index: Int, value: String) { args[index - 1] = value }
        override fun bindBlob(index: Int, value: ByteArray) { args[index - 1] = String(value) }
        override fun clearBindings() { args.fill(null) }
        override fun close() {}
    }
}

/** Notified of the ids of the tables that changed. */
fun interface TableObserver {
    fun onTablesInvalidated(tableIds: Set<Int>)
}

/** Finds the tables written since the last check (room_table_modification_log) and tells the observers. */
class InvalidationTracker(val database: TrackedDatabase) {
    val pendingRefresh = AtomicBoolean(false)
    val observerMap = LinkedHashMap<Any, TableObserver>()
    var cleanupStatement: SQLiteStatement? = null
        private set

    fun ensureInitialized(): Boolean {
        if (cleanupStatement == null) {
            cleanupStatement = database.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1")
        }
        return true
    }
}

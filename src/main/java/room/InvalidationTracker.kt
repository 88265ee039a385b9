package room

import android.database.Cursor
import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock

/** The database a tracker watches. */
class TrackedDatabase(val openHelper: SupportSQLiteOpenHelper) {
    val readWriteLock = ReentrantReadWriteLock()

    fun query(query: SupportSQLiteQuery, signal: CancellationSignal?): Cursor =
        openHelper.writableDatabase.query(query, signal)
}

/** Notified of the ids of the tables that changed. */
fun interface TableObserver {
    fun onTablesInvalidated(tableIds: Set<Int>)
}

/** Finds the tables written since the last check (room_table_modification_log) and tells the observers. */
class InvalidationTracker(val database: TrackedDatabase) {
    val pendingRefresh = AtomicBoolean(false)
    val observerMap = LinkedHashMap<Any, TableObserver>()
    var cleanupStatement: SupportSQLiteStatement? = null
        private set

    fun ensureInitialized(): Boolean {
        if (cleanupStatement == null) {
            cleanupStatement = database.openHelper.writableDatabase
                .compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1")
        }
        return true
    }
}

package store

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/** Settings of the event store. */
interface EventStoreConfig {
    val eventCleanupAgeMs: Long
}

/** The store of events waiting for upload, in a SQLite database. */
abstract class EventStore {
    abstract val clock: Any
    abstract val config: EventStoreConfig
    abstract fun getDatabase(): SQLiteDatabase

    /** Runs [function] in one transaction and returns its result; a throw rolls it back. */
    @Suppress("UNCHECKED_CAST")
    fun inTransaction(function: Any): Any? {
        val db = getDatabase()
        db.beginTransaction()
        try {
            val result = (function as (SQLiteDatabase) -> Any?)(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        /** Applies [function] to [cursor] and closes it. */
        @JvmStatic
        fun tryWithCursor(cursor: Cursor, function: (Cursor) -> Any?): Any? = cursor.use { function(it) }
    }
}

/** A step run on one input. */
interface FrameEvaluator {
    fun apply(input: Any): Any?
}

data class MetadataEntry(val key: String, val value: String)

/** Kind 0: deletes the events older than [cutoff] and gives the count. */
class StoreFunction(val store: EventStore, val cutoff: Long, val kind: Int) : (SQLiteDatabase) -> Any? {
    override fun invoke(db: SQLiteDatabase): Any? =
        db.delete("events", "timestamp_ms < ?", arrayOf(cutoff.toString()))
}

/** Kind 0: clears the dropped-event counts once they are uploaded. */
class StoreAction(val store: EventStore, val kind: Int) : (SQLiteDatabase) -> Any? {
    override fun invoke(db: SQLiteDatabase): Any? {
        db.delete("log_event_dropped", null, null)
        return null
    }
}

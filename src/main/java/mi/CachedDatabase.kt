package mi

import android.database.sqlite.SQLiteDatabase
import r1.DatabaseSession

/** A database opened once and shared; [wrap] gives callers their view of it. */
interface CachedDatabase {
    val session: DatabaseSession
    fun wrap(database: SQLiteDatabase): Any
}

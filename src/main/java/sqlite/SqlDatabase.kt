package sqlite

/** An open database as its wrappers see it. */
interface SqlDatabase {
    fun inTransaction(): Boolean
    fun isWriteAheadLoggingEnabled(): Boolean
    fun attachedDatabases(): List<android.util.Pair<String, String>>?
}

typealias SqlStatement = androidx.sqlite.db.SupportSQLiteStatement

package sqlite

typealias SimpleSQLiteQuery = androidx.sqlite.db.SimpleSQLiteQuery

/** A writable database: Q() in a transaction, G() begin (non-exclusive), E() mark successful, I() end. */
class SupportSQLiteDatabase(private val db: android.database.sqlite.SQLiteDatabase) {
    fun Q(): Boolean = db.inTransaction()

    fun G() = db.beginTransactionNonExclusive()

    fun E() = db.setTransactionSuccessful()

    fun I() = db.endTransaction()
}

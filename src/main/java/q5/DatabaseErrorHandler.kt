package q5

import android.database.DefaultDatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase

/** Kind 13: the default handling of a corrupt database (delete and start again). */
class DatabaseErrorHandler(val owner: Any?, val kind: Int) : android.database.DatabaseErrorHandler {
    override fun onCorruption(db: SQLiteDatabase) = DefaultDatabaseErrorHandler().onCorruption(db)
}

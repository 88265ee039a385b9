package j4

import android.content.Context
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** What a database is opened with. */
class DatabaseConfig(
    val context: Context,
    val name: String?,
    val migrationSet: Any?,
    val useNoBackupDirectory: Boolean,
    val allowDataLossOnRecovery: Boolean,
    val writeAheadLoggingEnabled: Boolean
)

/** Opens the database at [path] (in memory when null); the schema is the callbacks' job. */
class DatabaseOpenHelper(
    context: Context,
    path: String?,
    errorHandler: DatabaseErrorHandler,
    val migrationSet: Any?,
    val allowDataLossOnRecovery: Boolean
) : SQLiteOpenHelper(context, path, null, 1, errorHandler) {
    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}

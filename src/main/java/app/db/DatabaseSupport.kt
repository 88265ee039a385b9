package app.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** BrowserDB's migration to version 2: creates the tables that version 1 lacked. */
class DatabaseSupport(val kind: Int) : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        OpenHelperDelegate.TABLES.forEach { (name, columns) -> db.execSQL("CREATE TABLE IF NOT EXISTS `$name` ($columns)") }
    }
}

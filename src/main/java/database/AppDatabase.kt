package database

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/** The app's Room database type that the DAOs take (BrowserDB extends it). */
abstract class AppDatabase : e4.a0_2() {
    fun assertNotOnMainThread() = assertNotMainThread()

    /** Called by the open helper once the file is open: keeps it and starts change tracking. */
    fun onOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    fun onCreated(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
    }
}

typealias Database = AppDatabase
typealias Query = QueryStatement

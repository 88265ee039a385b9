/*
 * Declares the SQLite shapes the app's storage code uses: aliases for androidx.sqlite types, small
 * helper and statement interfaces, a program wrapper and an open helper. ForwardingStatement
 * passes each bind straight to a platform SQLiteProgram. DatabaseOpenHelper builds an androidx
 * framework helper from a DatabaseConfig, and that helper opens the file on the first getDatabase
 * call.
 */
package app.sqlite

import android.database.sqlite.SQLiteProgram
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * This is androidx's open-helper callback, which runs the create, upgrade and open steps.
 */
typealias MigrationSet = SupportSQLiteOpenHelper.Callback
typealias SqliteDatabase = SupportSQLiteDatabase

/** An open helper that hands out the database lazily. */
interface SqliteOpenHelper {
    fun getWritableDatabase(): SqliteDatabase
    fun close()
    fun setWriteAheadLoggingEnabled(enabled: Boolean)
}

/** A compiled statement that changes rows. */
interface SqliteStatement {
    fun executeUpdateDelete(): Int
    fun executeInsert(): Long
}

/** Binds arguments straight to the platform program. */
open class ForwardingStatement(private val program: SQLiteProgram) : SupportSQLiteProgram {
    /**
     * Bind indices are 1-based, as in the platform SQLiteProgram.
     */
    override fun bindNull(index: Int) = program.bindNull(index)
    override fun bindLong(index: Int, value: Long) = program.bindLong(index, value)
    override fun bindDouble(index: Int, value: Double) = program.bindDouble(index, value)
    override fun bindString(index: Int, value: String) = program.bindString(index, value)
    override fun bindBlob(index: Int, value: ByteArray) = program.bindBlob(index, value)
    override fun clearBindings() = program.clearBindings()
    override fun close() = program.close()
}

/** [config]'s database, opened by the framework helper; the schema is its callback's job. */
class DatabaseOpenHelper(config: DatabaseConfig) {
    /**
     * The config's cacheEnabled picks the no-backup directory, and forceDelete allows data loss
     * when the helper recovers a damaged database.
     */
    private val helper = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(config.callback)
            .noBackupDirectory(config.cacheEnabled).allowDataLossOnRecovery(config.forceDelete).build()
    )

    fun getDatabase(writable: Boolean): SqliteDatabase = if (writable) helper.writableDatabase else helper.readableDatabase
    fun close() = helper.close()
    fun setWriteAheadLoggingEnabled(enabled: Boolean) = helper.setWriteAheadLoggingEnabled(enabled)
}

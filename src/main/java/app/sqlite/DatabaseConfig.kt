/*
 * Defers building the database open helper until first use. It remembers the write-ahead logging
 * flag so the setting applies whether it is made before or after the helper exists.
 */
package app.sqlite

import android.content.Context

class DatabaseConfig(
    val context: Context,
    val name: String?,
    val callback: MigrationSet,
    val cacheEnabled: Boolean,
    val forceDelete: Boolean,
) : SqliteOpenHelper {

    val lazyHelper = lazy {
        (BidInfo(this, 3).invoke() as DatabaseOpenHelper).also {
            it.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled)
        }
    }

    override fun getWritableDatabase(): SqliteDatabase = lazyHelper.value.getDatabase(true)

    override fun close() {
        // Checking isInitialized stops close from creating a helper only to close it.
        if (lazyHelper.isInitialized()) {
            lazyHelper.value.close()
        }
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (lazyHelper.isInitialized()) {
            lazyHelper.value.setWriteAheadLoggingEnabled(enabled)
        }
        writeAheadLoggingEnabled = enabled
    }

    /**
     * The lazy initializer reads this value when the helper is first built.
     */
    private var writeAheadLoggingEnabled = false
}

/*
 * Adds report_data_item rows for analytics events, running each insert in its own transaction
 * through the shared insertion binder.
 */
package app.bookmark

import binder.ListenerBinder
import database.AppDatabase

/** The report_data_item DAO (BrowserDB.getFileDataDao). */
class ReportItemDao(val database: AppDatabase) {
    private val insertionAdapter = ListenerBinder(this, database, 14)

    fun insert(item: ReportDataItem) {
        database.assertNotSuspendingTransaction()
        database.runInTransaction { insertionAdapter.insert(item) }
    }
}

package app.bookmark

import database.AppDatabase
import shared.Provider

/**
 * DivViewBinder's shared statements over ReportRecord rows. BrowserDB has no table for those rows,
 * so asking for the SQL fails.
 */
class DaoStatement(database: AppDatabase, private val kind: Int) : Provider(database) {
    override fun createQuery(): String = throw IllegalStateException("No report-record table for statement $kind")
}

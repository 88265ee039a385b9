package app.bookmark

import database.AppDatabase
import statements.Provider

/**
 * RequestContext's shared statements over report_data_item: kind 0 marks the events created up to
 * the bound time as sent (statusType 1), kind 1 deletes the sent ones.
 */
open class EntryAdapter(database: AppDatabase, private val kind: Int) : Provider(database) {
    override fun createQuery(): String =
        if (kind == 0) "UPDATE report_data_item SET statusType = 1 WHERE createTime <= ?"
        else "DELETE FROM report_data_item WHERE statusType = 1"
}

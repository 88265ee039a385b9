/*
 * Builds and fills a DAO's update statement, where kind picks the statement. A report event row's
 * id is written back as its own value and also used to match the row.
 */
package adapters

import app.bookmark.ReportDataItem
import database.AppDatabase
import database.EntityAdapter
import sqlite.SqliteStatement

/** The update statement of a DAO's rows; kind 1 writes report_data_item rows back by id. */
class Callback(val owner: Any?, database: AppDatabase, private val kind: Int) : EntityAdapter(database, UPDATE_OR_DELETE) {
    /**
     * Any kind but 1 throws here, so only kind 1 can produce a statement.
     */
    override fun createQuery(): String = when (kind) {
        1 -> "UPDATE OR ABORT `report_data_item` SET `id` = ?,`eventName` = ?,`statusType` = ?,`createTime` = ? WHERE `id` = ?"
        else -> throw IllegalStateException("No update statement for kind $kind")
    }

    override fun bind(statement: SqliteStatement, entity: Any?) {
        val item = entity as ReportDataItem
        statement.bindLong(1, item.id.toLong())
        val name = item.eventName
        // A null event name is stored as SQL NULL, not as a string.
        if (name == null) statement.bindNull(2) else statement.bindString(2, name)
        statement.bindLong(3, item.statusType.toLong())
        statement.bindLong(4, item.createTime)
        // Placeholder 5 is the WHERE id; it is the same id as placeholder 1, so the row keeps its
        // id.
        statement.bindLong(5, item.id.toLong())
    }
}

/*
 * Adapts an Android SQLiteStatement to the SqliteStatement interface. It passes the same statement
 * to ForwardingStatement and calls it directly for inserts and for update/delete.
 */
package app.sqlite

import android.database.sqlite.SQLiteStatement

class SqliteStatementWrapper(delegate: SQLiteStatement) :
    ForwardingStatement(delegate), SqliteStatement {

    val statement = delegate

    override fun executeUpdateDelete(): Int = statement.executeUpdateDelete()

    override fun executeInsert(): Long = statement.executeInsert()
}

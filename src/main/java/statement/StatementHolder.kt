/*
 * Names Room's SharedSQLiteStatement as StatementHolder in the statement package.
 */
package statement

typealias StatementHolder = androidx.room.SharedSQLiteStatement

/*
 * Gives androidx's SupportSQLiteDatabase and SimpleSQLiteQuery shorter names in the sqlite
 * package.
 */
package sqlite

typealias SupportSQLiteDatabase = androidx.sqlite.db.SupportSQLiteDatabase
typealias SimpleSQLiteQuery = androidx.sqlite.db.SimpleSQLiteQuery

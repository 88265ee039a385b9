package sqlite

typealias SimpleSQLiteQuery = androidx.sqlite.db.SimpleSQLiteQuery
typealias SupportSQLiteDatabase = androidx.sqlite.db.SupportSQLiteDatabase

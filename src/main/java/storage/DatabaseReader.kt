/*
 * Declares a reader that exposes the Android SQLiteDatabase it reads from.
 */
package storage

import android.database.sqlite.SQLiteDatabase

interface DatabaseReader {
    val db: SQLiteDatabase
}

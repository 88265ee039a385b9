package storage

import android.database.Cursor

/** A database with the table and key column rows are read from. */
interface DatabaseHolder {
    val keyColumn: String
}

/** The cursor's current row; [closed] once the cursor moves on. */
class CursorRow(val holder: DatabaseHolder, private val cursor: Cursor) {
    var closed = false
    val key: String get() {
        check(!closed) { "Data no longer valid!" }
        return cursor.getString(cursor.getColumnIndexOrThrow(holder.keyColumn))
    }
}

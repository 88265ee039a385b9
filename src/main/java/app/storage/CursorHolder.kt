package app.storage

import android.database.Cursor

/** A cursor that may be closed. */
interface CursorHolder {
    val isClosed: Boolean
    val cursor: Cursor
}

interface ColumnResolver {
    fun Cursor.indexOf(column: String): Int = getColumnIndexOrThrow(column)
}

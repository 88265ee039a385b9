package database

import android.database.Cursor

/** A query whose rows are read through [cursor]. */
fun interface CursorQuery {
    fun cursor(): Cursor
}

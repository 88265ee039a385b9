package cursors

import android.database.Cursor

/** Column lookups of the DAOs: the index of a column that must be in the result. */
object ViewFinder {
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)

    @JvmStatic
    fun requireColumnIndex(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}

typealias CursorUtils = ViewFinder

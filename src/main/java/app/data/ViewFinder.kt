package app.data

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

/** Column lookups for hand-read cursors. */
object ViewFinder {
    /** The index of column [name]; throws when the cursor lacks it. */
    @JvmStatic
    fun columnIndex(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}

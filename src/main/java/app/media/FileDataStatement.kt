package app.media

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** The file_data table's deletes: kind 1 a row by id, any other kind the rows of one path. */
class FileDataStatement(db: RoomDatabase?, private val kind: Int) : SharedSQLiteStatement(db!!) {
    override fun createQuery(): String =
        if (kind == 1) "DELETE FROM file_data WHERE id = ?" else "DELETE FROM file_data WHERE path = ?"
}

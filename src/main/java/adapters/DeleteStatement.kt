package adapters

import app.bookmark.EntryAdapter
import database.AppDatabase

/** A DAO's delete statement; kind 1 deletes the report events already sent. */
class DeleteStatement(val owner: Any?, database: AppDatabase, kind: Int) : EntryAdapter(database, kind)

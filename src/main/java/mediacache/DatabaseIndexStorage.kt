/*
 * Keeps the cache index in one SQLite table whose name carries the uid, so initialize must run
 * before any other call. Changes reported through onUpdate and onRemove gather in a pending map
 * keyed by content id, where null marks a deletion. storeIncremental replays that map inside one
 * transaction, while storeFully drops and rewrites the whole table. Each row holds a content's id,
 * key and metadata, serialized and read back by DivStorageCache's index map methods.
 */
package mediacache

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.SparseArray
import app.bookmark.DivStorageCache
import com.google.android.exoplayer2.database.DatabaseProvider
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

/** The index in a table of the app's cache database, one row per content; changes are written in batches. */
class DatabaseIndexStorage(private val provider: DatabaseProvider) : IndexStorage {
    /**
     * Set by initialize; every SQL call below reads it.
     */
    private var table = ""
    /**
     * The latest change per content id since the last successful write: the content to upsert, or
     * null for a row to delete.
     */
    private val pending = SparseArray<CachedContent?>()

    override fun initialize(uid: Long) {
        // The uid in hex keeps each cache's table apart, e.g. uid 255 gives ExoPlayerCacheIndexff.
        table = "ExoPlayerCacheIndex" + java.lang.Long.toHexString(uid)
    }

    override fun exists(): Boolean =
        provider.readableDatabase.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(table))
            .use { it.moveToFirst() }

    override fun delete() {
        provider.writableDatabase.execSQL("DROP TABLE IF EXISTS $table")
        pending.clear()
    }

    override fun load(content: HashMap<String?, CachedContent>, idToKey: SparseArray<String?>) {
        provider.readableDatabase.query(table, arrayOf("id", "key", "metadata"), null, null, null, null, null).use { c ->
            while (c.moveToNext()) {
                // Column 2 is the metadata blob, in the format that insert writes.
                val metadata = DivStorageCache.readIndexMap(DataInputStream(c.getBlob(2).inputStream()))
                val entry = CachedContent(c.getInt(0), c.getString(1), metadata)
                content[entry.key] = entry
                idToKey.put(entry.id, entry.key)
            }
        }
    }

    override fun storeFully(content: HashMap<String?, CachedContent>) {
        write { db ->
            db.execSQL("DROP TABLE IF EXISTS $table")
            create(db)
            content.values.forEach { insert(db, it) }
        }
    }

    override fun storeIncremental(content: HashMap<String?, CachedContent>) {
        // With nothing pending, no transaction is opened.
        if (pending.size() == 0) return
        write { db ->
            create(db)
            for (i in 0 until pending.size()) {
                val entry = pending.valueAt(i)
                // Only the last change per id is applied, because a later onUpdate or onRemove for
                // the same id replaces the earlier pending entry.
                if (entry == null) db.delete(table, "id = ?", arrayOf(pending.keyAt(i).toString())) else insert(db, entry)
            }
        }
    }

    override fun onUpdate(cachedContent: CachedContent) {
        pending.put(cachedContent.id, cachedContent)
    }

    override fun onRemove(cachedContent: CachedContent, neverStored: Boolean) {
        // Content that was never written has no row to delete, so its pending entry is dropped
        // rather than turned into a delete.
        if (neverStored) pending.delete(cachedContent.id) else pending.put(cachedContent.id, null)
    }

    private fun write(block: (SQLiteDatabase) -> Unit) {
        val db = provider.writableDatabase
        db.beginTransaction()
        try {
            block(db)
            db.setTransactionSuccessful()
            // Pending changes are cleared only after the block succeeded; if it throws, they stay
            // for the next attempt.
            pending.clear()
        } finally {
            db.endTransaction()
        }
    }

    private fun create(db: SQLiteDatabase) =
        db.execSQL("CREATE TABLE IF NOT EXISTS $table (id INTEGER PRIMARY KEY NOT NULL, key TEXT NOT NULL, metadata BLOB NOT NULL)")

    private fun insert(db: SQLiteDatabase, entry: CachedContent) {
        val bytes = ByteArrayOutputStream()
        DivStorageCache.writeIndexMap(entry.metadata, DataOutputStream(bytes))
        val values = ContentValues()
        values.put("id", entry.id)
        values.put("key", entry.key)
        values.put("metadata", bytes.toByteArray())
        // Overwrites any row with the same id primary key and throws on failure.
        db.replaceOrThrow(table, null, values)
    }
}

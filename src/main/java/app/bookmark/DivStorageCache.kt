/*
 * Holds six untyped slots whose roles depend on which constructor filled them, and each method
 * casts the slots to the types its role expects. The Database constructor makes it a data-access
 * object for download file items: queries read through the database in first, while inserts and
 * deletes go through the statement objects in second to sixth, each inside a transaction. The
 * DatabaseProvider constructor makes it a content index: a key-to-entry map, an id-to-key array,
 * two id flag sets and one or two index stores. loadIndex fills these, getOrCreateEntry and
 * removeEntry change them, and saveIndex writes them back. The no-argument constructor acts as a
 * builder whose setters fill slots that buildEventRecord or build then check and cast.
 */
package app.bookmark

import android.util.SparseArray
import android.util.SparseBooleanArray

import com.google.common.collect.h1_2

import core.TypedHandler
import app.bookmark.M3u8FileItem as DownloadFileItem
import app.bookmark.M3u8FileItemDao as FileItemAdapter
import app.bookmark.M3u8DeleteDao as FileItemStatement
import androidx.room.util.query
import database.Database
import database.EntityStatement
import database.Query
import dbutil.CursorUtil
import divstorage.DivStorage
import histogram.ParsingHistogramProxy
import logging.Logger
import media.MediaUtil
import mediacache.CachedContent
import mediacache.ContentMetadata
import mediacache.DatabaseIndexStorage
import mediacache.FileIndexStorage
import mediacache.IndexStorage
import mediadb.DatabaseProvider
import model.BatteryState
import statement.StatementHolder
import parsing.ParsingContext
import support.Holder
import templates.TemplateProvider
import templates.TemplateStore
import transport.EncodedPayload
import transport.EventRecord

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

import kotlin.math.min

/**
 * In the builder role, buildEventRecord reads first as the transport name, second as an optional
 * Int, third as the payload, fourth and fifth as event and uptime millis, and sixth as the
 * metadata map. build reads the same six slots as the BatteryState fields, in constructor order.
 */
@Suppress("UNCHECKED_CAST")
class DivStorageCache {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
    @JvmField var fifth: Any? = null
    @JvmField var sixth: Any? = null

    /**
     * Leaves every slot null, for the builder role, where setters fill slots before
     * buildEventRecord or build is called.
     */
    constructor() {

    }

    /**
     * The insert statements sit in second to fourth and the delete statements in fifth and sixth.
     * updateItem, insertItem, insertRedirect, deleteByUrlAndName and deleteByUrl each pick their
     * statement by slot, so reordering these assignments changes which statement each method runs.
     */
    constructor(database: Database) {
        first = database
        second = TypedHandler(this, database, 12)
        third = FileItemAdapter(database, 0)
        fourth = FileItemAdapter(database, 1)
        fifth = FileItemStatement(database, 0)
        sixth = FileItemStatement(database, 1)
    }

    /**
     * first maps content key to entry and second maps id back to key. third marks ids removed
     * since the last saveIndex, and fourth marks ids created since then. fifth is the
     * database-backed store, and sixth is a file store that exists only when a cache directory is
     * given; loadIndex later clears sixth.
     */
    constructor(databaseProvider: DatabaseProvider, cacheDirectory: File?) {
        first = HashMap<String?, CachedContent>()
        second = SparseArray<String?>()
        third = SparseBooleanArray()
        fourth = SparseBooleanArray()
        val indexStore = DatabaseIndexStorage(databaseProvider)
        // With a null cacheDirectory there is no file store, so loadIndex reads only the database
        // store.
        val metadataStore = cacheDirectory?.let { cacheDir ->
            FileIndexStorage(File(cacheDir, "cached_content_index.exi"))
        }
        fifth = indexStore
        sixth = metadataStore
    }

    /**
     * In this role second is left null and fifth starts as an empty ConcurrentHashMap.
     */
    constructor(
        divStorage: DivStorage,
        logger: Logger,
        histogramRecorder: h1_2,
        parsingHistogramProxy: ParsingHistogramProxy
    ) {
        first = divStorage
        second = null
        third = histogramRecorder
        fourth = parsingHistogramProxy
        fifth = ConcurrentHashMap<Any, Any>()
        sixth = ParsingContext(logger, TemplateProvider(TemplateStore(), Holder()))
    }

    fun buildEventRecord(): EventRecord {
        // Collects the name of every required slot that is null, each with a leading space, so one
        // message lists all gaps; second is optional and not checked. Example: with third and
        // sixth null the message is "Missing required properties: encodedPayload autoMetadata".
        var missing: String? = if (first == null) " transportName" else ""
        if (third == null) {
            missing += " encodedPayload"
        }
        if (fourth == null) {
            missing = missing.toString() + " eventMillis"
        }
        if (fifth == null) {
            missing = missing.toString() + " uptimeMillis"
        }
        if (sixth == null) {
            missing = missing.toString() + " autoMetadata"
        }
        if (missing!!.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return EventRecord(
            first as String, second as Int?, third as EncodedPayload, fourth as Long, fifth as Long,
            sixth as Map<String, String>
        )
    }

    /**
     * Returns the map in sixth itself, so putMetadata changes it in place; throws if no map has
     * been assigned.
     */
    fun getAutoMetadata(): MutableMap<String?, String?> {
        val autoMetadata = sixth as MutableMap<String?, String?>?
        if (autoMetadata == null) {
            throw IllegalStateException("Property \"autoMetadata\" has not been set")
        }
        return autoMetadata
    }

    /**
     * Rejects null up front, so the check on first in buildEventRecord fails only when no name was
     * ever set.
     */
    fun setTransportName(str: String?) {
        if (str == null) {
            throw NullPointerException("Null transportName")
        }
        first = str
    }

    fun build(): BatteryState {
        // Same pattern as buildEventRecord, but here first is the optional slot (a nullable
        // Double) and second to sixth are required.
        var missing: String? = if (second == null) " batteryVelocity" else ""
        if (third == null) {
            missing += " proximityOn"
        }
        if (fourth == null) {
            missing = missing.toString() + " orientation"
        }
        if (fifth == null) {
            missing = missing.toString() + " ramUsed"
        }
        if (sixth == null) {
            missing = missing.toString() + " diskUsed"
        }
        if (missing!!.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return BatteryState(
            first as Double?, second as Int, third as Boolean, fourth as Int, fifth as Long, sixth as Long
        )
    }

    /**
     * Rejects null so buildEventRecord's check on third reports only a payload that was never set.
     */
    fun setEncodedPayload(er: EncodedPayload?) {
        if (er == null) {
            throw NullPointerException("Null encodedPayload")
        }
        third = er
    }

    /**
     * Lookup only: unlike getOrCreateEntry, it returns null for an unknown key and never touches
     * the index stores.
     */
    fun getEntry(key: String?): CachedContent? {
        return (first as HashMap<String?, CachedContent>)[key]
    }

    fun removeEntry(key: String?) {
        val index = first as HashMap<String?, CachedContent>
        val entry = index[key]
        // An entry is dropped only when it holds no spans and no locks; otherwise, or when the key
        // is unknown, the call does nothing.
        if (entry != null && entry.spans.isEmpty() && entry.locks.isEmpty()) {
            index.remove(key)
            val id = entry.id
            // Reads whether this id was created since the last saveIndex; getOrCreateEntry sets
            // this flag and saveIndex clears it.
            val isFullSnapshot = (fourth as SparseBooleanArray).get(id)
            (fifth as IndexStorage).onRemove(entry, isFullSnapshot)
            // A new id is freed at once. An id that predates the last save stays in second with a
            // null key and is flagged in third, so getOrCreateEntry cannot reuse it until
            // saveIndex removes it.
            if (isFullSnapshot) {
                (second as SparseArray<String?>).remove(id)
                (fourth as SparseBooleanArray).delete(id)
            } else {
                (second as SparseArray<String?>).put(id, null)
                (third as SparseBooleanArray).put(id, true)
            }
        }
    }

    fun getOrCreateEntry(key: String?): CachedContent {
        val index = first as HashMap<String?, CachedContent>
        var e = index[key]
        // Only a missing key creates an entry; an existing entry is returned unchanged and the
        // store is not notified.
        if (e == null) {
            val s = second as SparseArray<String?>
            // SparseArray keeps its keys sorted, so the next id is one past the largest key: an
            // empty array gives 0, and keys 0 and 4 give 5.
            val id = s.size().let { size ->
                if (size == 0) 0 else s.keyAt(size - 1) + 1
            }.let { id ->
                if (id >= 0) id
                else {
                    // The next id overflowed, so take the lowest id not in use.
                    var i = 0
                    // The scan relies on sorted keys. With keys 0, 1, 3 and Int.MAX_VALUE, the
                    // largest key plus one wraps negative, and the loop stops at i = 2 because
                    // keyAt(2) is 3.
                    while (i < s.size() && i == s.keyAt(i)) {
                        i++
                    }
                    i
                }
            }
            // New entries start with empty metadata. The flag set in fourth marks the id as
            // created since the last save, and removeEntry reads it to decide whether to free the
            // id at once.
            e = CachedContent(id, key, ContentMetadata.EMPTY)
            index[key] = e
            (second as SparseArray<String?>).put(id, key)
            (fourth as SparseBooleanArray).put(id, true)
            (fifth as IndexStorage).onUpdate(e)
        }
        return e
    }

    /**
     * Writes the current map to the database store first, then drops the ids that removeEntry kept
     * reserved and clears both flag sets. Because the clearing comes after storeIncremental, an
     * IOException leaves the reservations and flags in place for the next call.
     */
    @Throws(IOException::class)
    fun saveIndex() {
        (fifth as IndexStorage).storeIncremental(first as HashMap<String?, CachedContent>)
        val dirtyFlags = third as SparseBooleanArray
        val dirtyCount = dirtyFlags.size()
        for (i in 0 until dirtyCount) {
            (second as SparseArray<String?>).remove(dirtyFlags.keyAt(i))
        }
        dirtyFlags.clear()
        (fourth as SparseBooleanArray).clear()
    }

    /**
     * Asserts it is off the main thread, then runs the insert in second inside a transaction.
     * setTransactionSuccessful is skipped when the insert throws, and endTransaction always runs
     * in finally.
     */
    fun updateItem(item: DownloadFileItem) {
        val _db = first as Database
        _db.assertNotMainThread()
        _db.beginTransaction()
        try {
            (second as EntityStatement).insert(item)
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
        }
    }

    /**
     * Same transaction pattern as updateItem, through the statement in third.
     */
    fun insertItem(item: DownloadFileItem) {
        val _db = first as Database
        _db.assertNotMainThread()
        _db.beginTransaction()
        try {
            (third as EntityStatement).handle(item)
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
        }
    }

    /**
     * Initializes both stores with uid before anything is read. If the database store is empty but
     * the file store exists, the file is loaded and copied in full to the database; otherwise the
     * database store is read. In either branch the file store is then deleted and sixth cleared,
     * so later calls use only the database.
     */
    @Throws(IOException::class)
    fun loadIndex(uid: Long) {
        val index = first as HashMap<String?, CachedContent>
        val ids = second as SparseArray<String?>
        val indexStore = fifth as IndexStorage
        val metadataStore = sixth as IndexStorage?
        indexStore.initialize(uid)
        metadataStore?.initialize(uid)
        if (!indexStore.exists()
            && metadataStore != null
            && metadataStore.exists()
        ) {
            metadataStore.load(index, ids)
            indexStore.storeFully(index)
        } else {
            indexStore.load(index, ids)
        }
        metadataStore?.let {
            it.delete()
            sixth = null
        }
    }

    /**
     * Same transaction pattern as insertItem, through the statement in fourth.
     */
    fun insertRedirect(redirectItem: DownloadFileItem) {
        val _db = first as Database
        _db.assertNotMainThread()
        _db.beginTransaction()
        try {
            (fourth as EntityStatement).handle(redirectItem)
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun readIndexMap(input: DataInputStream): ContentMetadata {
            // Reads the layout that writeIndexMap writes: an entry count, then for each entry a
            // UTF name, a length and that many bytes. A repeated name keeps the last value read,
            // and a stream that ends early fails inside readFully.
            val size = input.readInt()
            val map = HashMap<String, ByteArray>()
            for (i in 0 until size) {
                val name = input.readUTF()
                val arrayLength = input.readInt()
                // writeIndexMap never writes a negative length, so one here is rejected before any
                // buffer is sized.
                if (arrayLength < 0) {
                    throw IOException("Invalid value size: $arrayLength")
                }
                var bytes = MediaUtil.EMPTY_BYTE_ARRAY
                var bytesRead = 0
                // The buffer grows by at most 10 MiB per pass, so a huge length on a short stream
                // fails before the full size is allocated. A length of 25 MiB reads 10, 10 and 5
                // MiB into arrays of 10, 20 and 25 MiB. A zero length skips the loop and stores
                // the shared empty array.
                while (bytesRead != arrayLength) {
                    val len = min(arrayLength - bytesRead, 10 * 1024 * 1024)
                    bytesRead += len
                    // copyOf keeps the bytes already read and zero-pads the new tail, which
                    // readFully then fills starting at offset bytesRead - len.
                    bytes = Arrays.copyOf(bytes, bytesRead)
                    input.readFully(bytes, bytesRead - len, len)
                }
                map[name] = bytes
            }
            return ContentMetadata(map)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeIndexMap(map: ContentMetadata, output: DataOutputStream) {
            // Writes the count, then for each entry writeUTF for the name, an int length and the
            // raw bytes, matching readIndexMap. writeUTF throws UTFDataFormatException for a name
            // over 65535 encoded bytes.
            val entrySet = map.data.entries
            output.writeInt(entrySet.size)

            for ((key, value) in entrySet) {
                output.writeUTF(key)
                output.writeInt(value!!.size)
                output.write(value)
            }
        }
    }

    fun queryItemByUrlAndName(url: String?, name: String?): DownloadFileItem? {
        // Binds both arguments by position, with null bound as SQL NULL. Because NULL never
        // satisfies "=", a null argument matches no row.
        val _statement = Query.acquire(2, "select * from m3u8_download_file_item where original_url = ? and name = ?")
        if (url == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, url)
        }
        if (name == null) {
            _statement.bindNull(2)
        } else {
            _statement.bindString(2, name)
        }
        (first as Database).assertNotMainThread()
        val _cursor = query(first as Database, _statement, false, null)
        try {
            val _item: DownloadFileItem?
            val _cursorIndexOfId = CursorUtil.columnIndex(_cursor, "id")
            val _cursorIndexOfOriginalUrl = CursorUtil.columnIndex(_cursor, "original_url")
            val _cursorIndexOfName = CursorUtil.columnIndex(_cursor, "name")
            val _cursorIndexOfRedirectUrl = CursorUtil.columnIndex(_cursor, "redirectUrl")
            val _cursorIndexOfFileSize = CursorUtil.columnIndex(_cursor, "fileSize")
            val _cursorIndexOfCurrentSize = CursorUtil.columnIndex(_cursor, "currentSize")
            val _cursorIndexOfTsSize = CursorUtil.columnIndex(_cursor, "tsSize")
            val _cursorIndexOfTsCompleteSize = CursorUtil.columnIndex(_cursor, "tsCompleteSize")
            val _cursorIndexOfCreateTime = CursorUtil.columnIndex(_cursor, "createTime")
            val _cursorIndexOfDuration = CursorUtil.columnIndex(_cursor, "duration")
            val _cursorIndexOfDir = CursorUtil.columnIndex(_cursor, "dir")
            val _cursorIndexOfThumb = CursorUtil.columnIndex(_cursor, "thumb")
            val _cursorIndexOfCodec = CursorUtil.columnIndex(_cursor, "codec")
            // Only the first row is read, so when several rows match, the one returned depends on
            // the database's row order.
            if (_cursor.moveToFirst()) {
                _item = DownloadFileItem()
                _item.id = _cursor.getInt(_cursorIndexOfId)
                // Each nullable column is checked with isNull first, so a SQL NULL becomes null
                // instead of a default number or string; id alone is read directly.
                _item.originalUrl = if (_cursor.isNull(_cursorIndexOfOriginalUrl)) null else _cursor.getString(_cursorIndexOfOriginalUrl)
                _item.name = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
                _item.redirectUrl = if (_cursor.isNull(_cursorIndexOfRedirectUrl)) null else _cursor.getString(_cursorIndexOfRedirectUrl)
                _item.fileSize = if (_cursor.isNull(_cursorIndexOfFileSize)) null else _cursor.getLong(_cursorIndexOfFileSize)
                _item.currentSize = if (_cursor.isNull(_cursorIndexOfCurrentSize)) null else _cursor.getLong(_cursorIndexOfCurrentSize)
                _item.tsSize = if (_cursor.isNull(_cursorIndexOfTsSize)) null else _cursor.getInt(_cursorIndexOfTsSize)
                _item.tsCompleteSize = if (_cursor.isNull(_cursorIndexOfTsCompleteSize)) null else _cursor.getInt(_cursorIndexOfTsCompleteSize)
                _item.createTime = if (_cursor.isNull(_cursorIndexOfCreateTime)) null else _cursor.getLong(_cursorIndexOfCreateTime)
                _item.duration = if (_cursor.isNull(_cursorIndexOfDuration)) null else _cursor.getLong(_cursorIndexOfDuration)
                _item.dir = if (_cursor.isNull(_cursorIndexOfDir)) null else _cursor.getString(_cursorIndexOfDir)
                _item.thumb = if (_cursor.isNull(_cursorIndexOfThumb)) null else _cursor.getString(_cursorIndexOfThumb)
                _item.codec = if (_cursor.isNull(_cursorIndexOfCodec)) null else _cursor.getString(_cursorIndexOfCodec)
            } else {
                _item = null
            }
            return _item
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Uses the statement in fifth. Arguments are bound before the transaction starts, and the
     * statement goes back to its holder in finally, after endTransaction; a null argument matches
     * no row.
     */
    fun deleteByUrlAndName(originUrl: String?, name: String?) {
        val _db = first as Database
        _db.assertNotMainThread()
        val _stmt = (fifth as StatementHolder).acquire()
        if (originUrl == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, originUrl)
        }
        if (name == null) {
            _stmt.bindNull(2)
        } else {
            _stmt.bindString(2, name)
        }
        _db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
            (fifth as StatementHolder).release(_stmt)
        }
    }

    /**
     * Same steps as deleteByUrlAndName, with the single-argument statement in sixth; a null url
     * matches no row.
     */
    fun deleteByUrl(url: String?) {
        val _db = first as Database
        _db.assertNotMainThread()
        val _stmt = (sixth as StatementHolder).acquire()
        if (url == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, url)
        }
        _db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
            (sixth as StatementHolder).release(_stmt)
        }
    }

    /**
     * Same row mapping as queryItemByUrlAndName, filtered only by dir; returns the first matching
     * row, or null.
     */
    fun queryItemByDir(dir: String?): DownloadFileItem? {
        val _statement = Query.acquire(1, "select * from m3u8_download_file_item where dir = ?")
        if (dir == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, dir)
        }
        (first as Database).assertNotMainThread()
        val _cursor = query(first as Database, _statement, false, null)
        try {
            val _item: DownloadFileItem?
            val _cursorIndexOfId = CursorUtil.columnIndex(_cursor, "id")
            val _cursorIndexOfOriginalUrl = CursorUtil.columnIndex(_cursor, "original_url")
            val _cursorIndexOfName = CursorUtil.columnIndex(_cursor, "name")
            val _cursorIndexOfRedirectUrl = CursorUtil.columnIndex(_cursor, "redirectUrl")
            val _cursorIndexOfFileSize = CursorUtil.columnIndex(_cursor, "fileSize")
            val _cursorIndexOfCurrentSize = CursorUtil.columnIndex(_cursor, "currentSize")
            val _cursorIndexOfTsSize = CursorUtil.columnIndex(_cursor, "tsSize")
            val _cursorIndexOfTsCompleteSize = CursorUtil.columnIndex(_cursor, "tsCompleteSize")
            val _cursorIndexOfCreateTime = CursorUtil.columnIndex(_cursor, "createTime")
            val _cursorIndexOfDuration = CursorUtil.columnIndex(_cursor, "duration")
            val _cursorIndexOfDir = CursorUtil.columnIndex(_cursor, "dir")
            val _cursorIndexOfThumb = CursorUtil.columnIndex(_cursor, "thumb")
            val _cursorIndexOfCodec = CursorUtil.columnIndex(_cursor, "codec")
            if (_cursor.moveToFirst()) {
                _item = DownloadFileItem()
                _item.id = _cursor.getInt(_cursorIndexOfId)
                _item.originalUrl = if (_cursor.isNull(_cursorIndexOfOriginalUrl)) null else _cursor.getString(_cursorIndexOfOriginalUrl)
                _item.name = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
                _item.redirectUrl = if (_cursor.isNull(_cursorIndexOfRedirectUrl)) null else _cursor.getString(_cursorIndexOfRedirectUrl)
                _item.fileSize = if (_cursor.isNull(_cursorIndexOfFileSize)) null else _cursor.getLong(_cursorIndexOfFileSize)
                _item.currentSize = if (_cursor.isNull(_cursorIndexOfCurrentSize)) null else _cursor.getLong(_cursorIndexOfCurrentSize)
                _item.tsSize = if (_cursor.isNull(_cursorIndexOfTsSize)) null else _cursor.getInt(_cursorIndexOfTsSize)
                _item.tsCompleteSize = if (_cursor.isNull(_cursorIndexOfTsCompleteSize)) null else _cursor.getInt(_cursorIndexOfTsCompleteSize)
                _item.createTime = if (_cursor.isNull(_cursorIndexOfCreateTime)) null else _cursor.getLong(_cursorIndexOfCreateTime)
                _item.duration = if (_cursor.isNull(_cursorIndexOfDuration)) null else _cursor.getLong(_cursorIndexOfDuration)
                _item.dir = if (_cursor.isNull(_cursorIndexOfDir)) null else _cursor.getString(_cursorIndexOfDir)
                _item.thumb = if (_cursor.isNull(_cursorIndexOfThumb)) null else _cursor.getString(_cursorIndexOfThumb)
                _item.codec = if (_cursor.isNull(_cursorIndexOfCodec)) null else _cursor.getString(_cursorIndexOfCodec)
            } else {
                _item = null
            }
            return _item
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Throws IllegalStateException through getAutoMetadata when sixth holds no map; otherwise
     * writes into that map, and a repeated key replaces its value.
     */
    fun putMetadata(key: String?, value: String?) {
        getAutoMetadata()[key] = value
    }
}

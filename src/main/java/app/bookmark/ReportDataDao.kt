/*
 * Holds four untyped slots filled by one of six constructors, and each method casts them to what
 * one constructor stored. The database constructor backs the insert, replace and pending-item
 * methods. The storage-manager constructor backs findClass through memoized ClassLookupFunction
 * wrappers. The typeface constructor indexes emoji metadata ids into a char array. build reads
 * slots set through the public fields to make a RolloutAssignment.
 */
package app.bookmark

import android.database.Cursor
import android.graphics.Typeface
import androidx.emoji2.text.s_2
import androidx.emoji2.text.z_2
import app.text.RolloutAssignment
import app.text.RolloutVariant
import adapters.Callback
import adapters.DeleteStatement
import adapters.ListenerBinder
import androidx.room.util.query
import com.monetization.ads.exo.drm.t
import androidx.room.util.getColumnIndexOrThrow
import database.AppDatabase
import database.EntityAdapter
import database.QueryStatement
import defaults.DefaultInstance
import descriptors.ClassDescriptor
import descriptors.ClassLookupFunction
import descriptors.ClassRequest
import descriptors.ModuleDescriptor
import flatbuffer.EmojiMetadataList
import flatbuffer.FlatTable
import app.coroutines.p_2
import names.ClassId
import presets.Presets
import solver.ObjectPool
import solver.SolverVariable
import storage.LockBasedStorageManager
import storage.MapBasedMemoizedFunction
import storage.MemoizedFunctionToNotNull
import storage.StorageManager
import strings.StringUtils
import values.ValueSource

class ReportDataDao {
    /**
     * Among other values, holds the adapter insertItem and insertItems use, the emoji id chars, or
     * the parameter key build requires.
     */
    @JvmField
    var second: Any? = null

    /**
     * Among other values, holds the adapter replaceItems uses, a memoized lookup, or the parameter
     * value build requires.
     */
    @JvmField
    var third: Any? = null

    /**
     * Among other values, holds the lookup findClass invokes, the typeface, the DeleteStatement,
     * or the templateVersion Long build requires.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Among other values, holds the database the record methods use, the storage manager, the
     * emoji metadata list, or the RolloutVariant build requires.
     */
    @JvmField
    var first: Any? = null

    constructor() {
        val defaultInstance = DefaultInstance.INSTANCE
        second = ArrayList<Any?>()
        third = ArrayList<Any?>()
        fourth = Presets.DEFAULT
        first = defaultInstance
    }

    /**
     * Variant 3 gives four empty lists, 6 leaves every slot null and 7 sets only third. Any other
     * value sets three ObjectPool(256, 0) and a 32-entry SolverVariable array.
     */
    constructor(variant: Int) {
        when (variant) {
            3 -> {
                first = ArrayList<Any?>()
                second = ArrayList<Any?>()
                third = ArrayList<Any?>()
                fourth = ArrayList<Any?>()
            }
            6 -> {
            }
            7 -> third = t(0)
            else -> {
                first = ObjectPool(256, 0)
                second = ObjectPool(256, 0)
                third = ObjectPool(256, 0)
                fourth = arrayOfNulls<SolverVariable>(32)
            }
        }
    }

    /**
     * Both lookups are created through LockBasedStorageManager, so the manager passed in must be
     * one. findClass invokes fourth.
     */
    constructor(storageManager: StorageManager, module: ModuleDescriptor) {
        first = storageManager
        second = module
        third = (storageManager as LockBasedStorageManager).createMemoizedFunction(ClassLookupFunction(this, 1))
        val manager = first as StorageManager
        fourth = (manager as LockBasedStorageManager).createMemoizedFunction(ClassLookupFunction(this, 0))
    }

    /**
     * The adapter in second serves insertItem and insertItems, third serves replaceItems, and
     * fourth is a DeleteStatement.
     */
    constructor(database: AppDatabase) {
        first = database
        second = ListenerBinder(this, database, 14)
        third = Callback(this, database, 1)
        fourth = DeleteStatement(this, database, 1)
        // The null initializers of database and classLookup run before this body, so these
        // assignments are kept.
        this.database = database
        classLookup = fourth
    }

    /** The report DAO's database and its delete statement, under the names Java callers read. */
    @JvmField
    var database: AppDatabase? = null

    /**
     * Set only by the database constructor, to the same DeleteStatement as fourth.
     */
    @JvmField
    var classLookup: Any? = null

    /**
     * Writes each emoji entry's id as UTF-16 into its own two chars and passes every entry to the
     * z_2 in third. An absent vector at slot 6 gives length 0, so the array is empty and the loop
     * never runs. For example, 3 entries give 6 chars, with entry 1 starting at index 2.
     */
    constructor(typeface: Typeface, metadataList: EmojiMetadataList) {
        fourth = typeface
        first = metadataList
        third = z_2(1024)

        // Two chars per emoji entry in the metadata vector
        val list: FlatTable = first as EmojiMetadataList
        val listOffset = list.offset(6)
        val entryCount: Int
        if (listOffset != 0) {
            val position = listOffset + list.bbPos
            // The slot holds an offset relative to itself. Adding position gives the vector's
            // start, whose first int is its length.
            val start = list.bb.getInt(position) + position
            entryCount = list.bb.getInt(start)
        } else {
            entryCount = 0
        }
        second = CharArray(entryCount * 2)

        val table: FlatTable = first as EmojiMetadataList
        val tableOffset = table.offset(6)
        val size: Int
        if (tableOffset != 0) {
            val position = tableOffset + table.bbPos
            val start = table.bb.getInt(position) + position
            size = table.bb.getInt(start)
        } else {
            size = 0
        }
        for (index in 0 until size) {
            val metadata = s_2(this, index)
            val item: FlatTable = metadata.c()
            val idOffset = item.offset(4)
            Character.toChars(if (idOffset != 0) item.bb.getInt(idOffset + item.bbPos) else 0, second as CharArray, index * 2)
            p_2.w(metadata.b() > 0, "invalid metadata codepoint length")
            (third as z_2).a(metadata, 0, metadata.b() - 1)
        }
    }

    constructor(first: ValueSource, second: ValueSource, third: ValueSource, fourth: ValueSource) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Throws IllegalStateException listing each null slot, e.g. "Missing required properties:
     * rolloutVariant parameterKey" when first and second are null. All four slots are required.
     */
    fun build(): RolloutAssignment {
        var missing: String
        if ((first as RolloutVariant?) == null) {
            missing = " rolloutVariant"
        } else {
            missing = ""
        }
        if ((second as String?) == null) {
            missing = missing + " parameterKey"
        }
        if ((third as String?) == null) {
            missing = StringUtils.concat(missing, " parameterValue")
        }
        if ((fourth as Long?) == null) {
            missing = StringUtils.concat(missing, " templateVersion")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return RolloutAssignment(first as RolloutVariant?, second as String?, third as String?, fourth as Long?)
    }

    /**
     * setTransactionSuccessful is reached only if handleMultiple returns, and endTransaction in
     * finally runs either way.
     */
    fun replaceItems(list: List<*>) {
        (first as AppDatabase).assertNotSuspendingTransaction()
        (first as AppDatabase).beginTransaction()
        try {
            (third as EntityAdapter).handleMultiple(list)
            (first as AppDatabase).setTransactionSuccessful()
        } finally {
            (first as AppDatabase).endTransaction()
        }
    }

    /**
     * Wraps the id and type-parameter counts in a ClassRequest, which keys the memoized function
     * in fourth.
     */
    fun findClass(classId: ClassId, typeParametersCount: List<Int>): ClassDescriptor {
        val classes = fourth as MemoizedFunctionToNotNull
        val request = ClassRequest(classId, typeParametersCount)
        return (classes as MapBasedMemoizedFunction).invoke(request) as ClassDescriptor
    }

    fun insertItem(item: ReportDataItem) {
        (first as AppDatabase).assertNotSuspendingTransaction()
        (first as AppDatabase).beginTransaction()
        try {
            (second as EntityAdapter).insert(item)
            (first as AppDatabase).setTransactionSuccessful()
        } finally {
            (first as AppDatabase).endTransaction()
        }
    }

    /**
     * The whole list goes through insertAll in one transaction, and a throw leaves that
     * transaction unmarked as successful.
     */
    fun insertItems(list: List<*>) {
        (first as AppDatabase).assertNotSuspendingTransaction()
        (first as AppDatabase).beginTransaction()
        try {
            (second as EntityAdapter).insertAll(list)
            (first as AppDatabase).setTransactionSuccessful()
        } finally {
            (first as AppDatabase).endTransaction()
        }
    }

    /**
     * Returns up to 50 items with statusType 0, oldest createTime first, or an empty list when
     * none match. The cursor and statement are released in finally, even if getColumnIndexOrThrow
     * throws.
     */
    fun getPendingItems(): ArrayList<ReportDataItem> {
        val query = QueryStatement.acquire(0, "select * from report_data_item where statusType = 0 order by createTime limit 50")
        (first as AppDatabase).assertNotSuspendingTransaction()
        val cursor: Cursor = query(first as AppDatabase, query, false, null)
        val list = try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val eventNameIndex = getColumnIndexOrThrow(cursor, "eventName")
            val statusTypeIndex = getColumnIndexOrThrow(cursor, "statusType")
            val createTimeIndex = getColumnIndexOrThrow(cursor, "createTime")
            val items = ArrayList<ReportDataItem>(cursor.count)
            while (cursor.moveToNext()) {
                val item = ReportDataItem()
                item.id = cursor.getInt(idIndex)
                item.eventName = if (cursor.isNull(eventNameIndex)) null else cursor.getString(eventNameIndex)
                item.statusType = cursor.getInt(statusTypeIndex)
                item.createTime = cursor.getLong(createTimeIndex)
                items.add(item)
            }
            items
        } finally {
            cursor.close()
            query.release()
        }
        return list
    }
}

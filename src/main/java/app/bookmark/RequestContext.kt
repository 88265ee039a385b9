/*
 * Holds four untyped slots, plus map and executor, whose roles depend on the constructor used, and
 * each method casts the slots to the types its role needs. The Int constructor with 5 prepares
 * animator tracking for trackAnimator, and the Database constructor prepares insertAll. The
 * four-argument constructor can feed buildProcessInfo or toBundle, depending on what is passed.
 * The DeserializedClass constructor indexes enum entries by name and creates a memoized function
 * and a lazy value from the class's storage manager.
 */
package app.bookmark

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.util.SparseArray

import callbacks.SwitchCallback
import collections.IterableSizes
import collections.MapSizes
import core.Provider
import core.TypedHandler
import database.Database
import database.EntityStatement
import deserialization.DeserializedClass
import expressions.FunctionProvider
import handlers.SwitchHandler
import maps.SimpleMap
import maps.SparseMap
import metadata.NameResolver
import model.NameUtils
import model.ProcessDetails
import proto.EnumEntry
import scheduling.TaskRunner
import storage.LazyValue
import storage.LockBasedStorageManager
import support.Holder
import variables.VariableProvider
import warnings.WarningSender

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledExecutorService

@Suppress("UNCHECKED_CAST")
class RequestContext {

    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null

    /** The report DAO's database and its mark-as-sent statement (the Database constructor sets them). */
    @JvmField var map: Any? = null
    @JvmField var executor: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(
        variableProvider: VariableProvider,
        storedValueProvider: androidx.fragment.app.d_2,
        functionProvider: FunctionProvider,
        warningSender: WarningSender
    ) {
        first = variableProvider
        second = storedValueProvider
        third = functionProvider
        fourth = warningSender
    }

    /**
     * Mode 5 gives trackAnimator a list in first and a listener in fourth. Mode 6 leaves every
     * slot null. Any other value fills the slots with empty maps and sparse arrays.
     */
    constructor(mode: Int) {
        if (mode == 5) {
            first = ArrayList<Any?>()
            second = null
            third = null
            fourth = androidx.appcompat.widget.d_2(this, 8)
        } else if (mode != 6) {
            first = SimpleMap<Any?, Any?>()
            second = SparseArray<Any?>()
            third = SparseMap<Any?>()
            fourth = SimpleMap<Any?, Any?>()
        }
    }

    /**
     * second is the insert handler that insertAll runs; map repeats the database, and executor
     * repeats third.
     */
    constructor(database: Database) {
        first = database
        second = TypedHandler(this, database, 13)
        third = EntryAdapter(database, 0)
        fourth = EntryAdapter(database, 1)
        map = database
        executor = third
    }

    /**
     * fourth is a thread-safe set backed by a ConcurrentHashMap.
     */
    constructor(runner: TaskRunner, provider: Provider, executor: ScheduledExecutorService) {
        fourth = Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())
        first = runner
        second = provider
        third = executor
    }

    constructor(descriptor: DeserializedClass) {
        this.fourth = descriptor
        val list = descriptor.classProto.enumEntryList
        val iterable = list as Iterable<Any?>
        val owner = this.fourth as DeserializedClass
        // The map size comes from the entry count through IterableSizes and MapSizes, with a floor
        // of 16. Entries are keyed by the name the resolver gives for their nameIndex, so two
        // entries with the same name leave only the later one.
        val capacity = MapSizes.capacityFor(IterableSizes.sizeOrDefault(iterable, 10))
        val initialCapacity = if (capacity < 16) 16 else capacity
        val map = LinkedHashMap<Any?, Any?>(initialCapacity)
        for (entry in iterable) {
            map[NameUtils.getName(owner.context.nameResolver as NameResolver, (entry as EnumEntry).nameIndex)] = entry
        }
        first = map
        val storageManager = (this.fourth as DeserializedClass).context.storageManager()
        val memoizedCallback = SwitchCallback(24, this, this.fourth as DeserializedClass)
        second = (storageManager as LockBasedStorageManager).createMemoizedFunction(memoizedCallback)
        val lazyStorageManager = (this.fourth as DeserializedClass).context.storageManager()
        val lazyHandler = SwitchHandler(this, 10)
        third = LazyValue(lazyStorageManager as LockBasedStorageManager, lazyHandler)
    }

    /**
     * Needs the mode-5 instance. The shared listener in fourth is registered on the animator
     * before the holder with the array is appended to first.
     */
    fun trackAnimator(intArray: IntArray, animator: ValueAnimator) {
        val info = Holder(intArray, animator)

        animator.addListener(fourth as Animator.AnimatorListener?)

        (first as ArrayList<Any?>).add(info)
    }

    fun buildProcessInfo(): ProcessDetails {
        // Lists every null slot in one message: with second and fourth null, it reads "Missing
        // required properties: pid defaultProcess". All four slots are required.
        var missing: String? = if (first == null) " processName" else ""
        if (second == null) {
            missing += " pid"
        }
        if (third == null) {
            missing = missing.toString() + " importance"
        }
        if (fourth == null) {
            missing = missing.toString() + " defaultProcess"
        }
        if (missing!!.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return ProcessDetails(first as String, second as Int, third as Int, fourth as Boolean)
    }

    /**
     * Database role: runs the batch insert in second within one transaction, so a throw skips
     * setTransactionSuccessful while endTransaction still runs.
     */
    fun insertAll(list: List<Any?>) {
        val _db = first as Database
        _db.assertNotMainThread()
        _db.beginTransaction()
        try {
            (second as EntityStatement).insertAll(list)
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
        }
    }

    /**
     * Each non-null slot becomes one Custom Tabs color extra: first the toolbar, second the
     * secondary toolbar, third the navigation bar and fourth its divider. Null slots are omitted,
     * so an instance with all four null gives an empty Bundle.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        (first as Int?)?.let {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", it)
        }
        (second as Int?)?.let {
            bundle.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", it)
        }
        (third as Int?)?.let {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", it)
        }
        (fourth as Int?)?.let {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR", it)
        }
        return bundle
    }

}

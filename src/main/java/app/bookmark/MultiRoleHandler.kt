/*
 * A single class whose integer `kind` picks one of many unrelated roles, with `primary` and
 * `secondary` holding that role's state as set by the matching constructor. Each method casts
 * these two fields to the types its role expects, so calling a method on an instance built for
 * another role fails with a ClassCastException. The roles seen here include parsing
 * transport-stream program association sections, a bitmap pool keyed by size and config, a
 * comparable pair, database insert and lookup, routing analytics and install-referrer events,
 * recording function signatures, and forwarding rewarded-video ad callbacks to a BannerAdapter.
 */
package app.bookmark

import android.database.Cursor
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.SparseArray

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdStatusInfo
import com.anythink.core.api.AdError
import com.anythink.core.common.g.bm_2
import com.anythink.network.admob.AdmobATRewardedVideoAdapter
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.google.gson.internal.ObjectConstructor

import events.EventSource

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.atomic.AtomicReference

import kotlin.Pair

import app.pool.PathHandlerEntry
import app.util.ResourceUtils
import app.video.ParameterFormatter
import ads.bidding.AdCache
import ads.bidding.AdEventListener
import ads.bidding.BannerAdapter
import analytics.AnalyticsListener
import base.BaseComponent
import bitmappool.ArrayPool
import bitmappool.KeyPool
import bitmappool.PoolKey
import bitmappool.PoolStrategy
import callback.ResultCallback
import cursors.ViewFinder
import database.AppDatabase
import database.EntityAdapter
import database.QueryStatement
import extractor.ExtractorOutput
import imageheader.HeaderParser
import imageheader.OrientationReader
import imageutil.BitmapUtils
import lookup.LookupMap
import range.RangeBound
import referrer.ReferrerHandler
import registry.Registry
import signature.FunctionQualifiers
import signature.FunctionSignatureBuilder
import signature.TypeQualifiers
import storage.FileStore
import support.GroupedMap
import support.ListenerBinder
import task.ExecutorTask
import task.TaskResult
import text.StringUtil
import collections.ListUtils
import collections.ListSizeUtils

import media.BitReader
import media.ByteReader
import media.TimeAdjuster

import transport.ProgramMapReader
import transport.SectionConsumer
import transport.SectionReader
import transport.TrackIdGenerator
import transport.TransportStreamExtractor

class MultiRoleHandler : SectionConsumer, OrientationReader, PoolStrategy, InstallReferrerStateListener, ObjectConstructor<Any>, ATRewardVideoListener {

    /**
     * Role tag. Only equals, hashCode and toString branch on it (kinds 5 and 7); every other
     * method trusts the caller to have used the matching constructor.
     */
    @JvmField
    var kind = 0
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    /**
     * Sets only the role; the second argument is not stored, and both fields stay null.
     */
    constructor(kind: Int, ignored: Int) {
        this.kind = kind
    }

    /**
     * Used for roles whose two values are supplied directly, such as kind 5 pairs that equals and
     * hashCode compare.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Default state per id: 7 gets the key pool and grouped map used by put, get and removeLast;
     * 11 leaves both fields null; ids not listed get only a HashMap in primary, which snapshotMap
     * later copies into secondary.
     */
    constructor(id: Int) {
        kind = id
        when (id) {
            7 -> {
                primary = KeyPool(0)
                secondary = GroupedMap(7)
            }
            9 -> {
                primary = AtomicReference<Any>()
                secondary = LookupMap()
            }
            11 -> {
            }
            17 -> {
                primary = HashMap<Any, Any>()
                secondary = SparseArray<Any>()
            }
            else -> primary = HashMap<Any, Any>()
        }
    }

    /**
     * Database role: saveItem and findByUrl read primary as the AppDatabase, and saveItem casts
     * secondary to EntityAdapter.
     */
    constructor(database: AppDatabase) {
        kind = 0
        primary = database
        secondary = ListenerBinder(this, database, 11)
    }

    constructor(eventSource: EventSource) {
        kind = 8
        primary = eventSource
        secondary = androidx.work.h_2(1)
    }

    /**
     * Closed range role: equal bounds are accepted, so 3..3 is valid, while a lower value of 5
     * with an upper of 3 throws IllegalArgumentException.
     */
    constructor(lower: RangeBound, upper: RangeBound) {
        kind = 12
        if (lower.value <= upper.value) {
            primary = lower
            secondary = upper
        } else throw IllegalArgumentException()
    }

    /**
     * Wraps the source in an EventSource, so the result is a kind 8 instance.
     */
    constructor(source: com.facebook.z_2) : this(EventSource(source)) {}

    /**
     * Section-parser role: the 4-byte BitReader is reused for every program entry that consume
     * reads, and the extractor receives the readers consume registers.
     */
    constructor(extractor: TransportStreamExtractor) {
        kind = 4
        primary = BitReader(ByteArray(4), 0, null)
        secondary = extractor
    }

    /**
     * The map is synchronized so it can be shared across threads.
     */
    constructor(registry: Registry) {
        kind = 15
        primary = registry
        secondary = Collections.synchronizedMap(HashMap<Any, Any>())
    }

    constructor(value: Int, fallbackValue: Number) {
        kind = 19
        primary = value
        secondary = fallbackValue
    }

    /**
     * The argument is unboxed with !!, so null throws NullPointerException; the fallback is always
     * 1.
     */
    constructor(integer: Int?) : this(integer!!, 1 as Number)

    /**
     * defineMethod reads this class name back through the builder's owner, so signatures built
     * from this instance use it as their class part.
     */
    constructor(work: androidx.work.h_2, className: String) {
        kind = 20
        primary = className
        secondary = work
    }

    /**
     * Accepts only sections whose first byte is 0 and whose next byte has the 0x80 flag set;
     * anything else returns without changes.
     */
    override fun consume(sectionData: ByteReader) {
        if (sectionData.readUnsignedByte() != 0) {
            return
        }
        if ((sectionData.readUnsignedByte() and 0x80) == 0) {
            return
        }
        // Skips the six header bytes that follow, leaving the position at the first 4-byte program
        // entry.
        sectionData.skipBytes(6)
        // Integer division drops any trailing partial entry; for example 18 remaining bytes give 4
        // entries.
        val count = (sectionData.capacity - sectionData.position) / 4
        for (index in 0 until count) {
            val bits = primary as BitReader
            // Copies each entry into the shared 4-byte buffer and rewinds it, so every readBits
            // call starts at bit 0 of that entry.
            sectionData.readBytes(bits.data, 0, 4)
            bits.setPosition(0)
            val programNumber = (primary as BitReader).readBits(16)
            (primary as BitReader).skipBits(3)
            // Program number 0 gets no reader; its 13-bit field is skipped so nothing is
            // registered for it.
            if (programNumber == 0) {
                (primary as BitReader).skipBits(13)
            } else {
                val pid = (primary as BitReader).readBits(13)
                // A reader is registered and remainingSections incremented only the first time a
                // PID is seen, so a repeated section does not count the same PID twice.
                if ((secondary as TransportStreamExtractor).payloadReaders.get(pid) == null) {
                    val extractor = secondary as TransportStreamExtractor
                    extractor.payloadReaders.put(pid, SectionReader(ProgramMapReader(extractor, pid)))
                    (secondary as TransportStreamExtractor).remainingSections++
                }
            }
        }
        val extractor = secondary as TransportStreamExtractor
        // Unless the extractor's mode is 2, the reader for PID 0 is dropped after this section.
        if (extractor.mode != 2) {
            extractor.payloadReaders.remove(0)
        }
    }

    /**
     * Stores the bitmap under a pooled key of width, height and config; get builds the same
     * triple, so a bitmap is found only when all three match exactly.
     */
    override fun put(bitmap: Bitmap) {
        val keyPool: BaseComponent = primary as KeyPool
        val width = bitmap.width
        val height = bitmap.height
        val config = bitmap.config
        val key = keyPool.obtain() as PoolKey
        key.width = width
        key.height = height
        key.config = config
        (secondary as GroupedMap).put(key, bitmap)
    }

    /**
     * Nothing to set up here; all state comes from the constructor.
     */
    override fun init(adjuster: TimeAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator) {}

    /**
     * Never produces an object: every call throws, passing the string held in primary.
     */
    override fun construct(): Any {
        throw com.google.gson.n_2(primary as String)
    }

    /**
     * For example get(100, 50, ARGB_8888) returns only a bitmap stored with exactly those values.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config?): Bitmap? {
        val key = (primary as KeyPool).obtain() as PoolKey
        key.width = width
        key.height = height
        key.config = config
        return (secondary as GroupedMap).get(key) as Bitmap?
    }

    override fun describe(bitmap: Bitmap): String {
        return describeBitmap(bitmap.width, bitmap.height, bitmap.config)
    }

    /**
     * For kind 5, equality holds only against a PathHandlerEntry whose first and second equal
     * primary and secondary; other kinds use identity.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            5 -> {
                other is PathHandlerEntry && other.first == primary && other.second == secondary
            }
            else -> super.equals(other)
        }
    }

    /**
     * The finally block resets the stream even when parsing throws, so the next reader starts from
     * the caller's mark; reset depends on a mark having been set.
     */
    @Throws(IOException::class)
    override fun readOrientation(parser: HeaderParser): Int {
        return try {
            parser.readOrientation(primary as InputStream, secondary as ArrayPool)
        } finally {
            (primary as InputStream).reset()
        }
    }

    override fun describe(width: Int, height: Int, config: Bitmap.Config?): String {
        return describeBitmap(width, height, config)
    }

    override fun sizeOf(bitmap: Bitmap): Int {
        return BitmapUtils.byteSize(bitmap)
    }

    /**
     * Null components count as 0; for example hashes 6 and 3 give 6 xor 3 = 5.
     */
    override fun hashCode(): Int {
        return when (kind) {
            5 -> {
                val firstHash = primary?.hashCode() ?: 0
                val secondHash = secondary?.hashCode() ?: 0
                firstHash xor secondHash
            }
            else -> super.hashCode()
        }
    }

    /**
     * Creates an empty marker file in the given directory.
     */
    fun createMarkerFile() {
        // The file name comes from primary and the directory from secondary; createNewFile
        // returning false for an existing file is ignored, and an IOException is only logged.
        try {
            val store = secondary as FileStore
            val markerName = primary as String
            store.javaClass
            File(store.directory as File, markerName).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + (primary as String), e)
        }
    }

    /**
     * Builds a function signature with [block] and stores its qualifiers under that signature.
     */
    fun defineMethod(name: String, block: (FunctionSignatureBuilder) -> Unit) {
        val signatures = (secondary as androidx.work.h_2).a
        val builder = FunctionSignatureBuilder(this, name)
        // The block must set the function name, parameters and return type, because they are read
        // immediately afterwards.
        block(builder)
        val internalName = builder.owner.primary as String        // internal class name
        val parameters = builder.parameters                        // parameters
        val parameterTypes = ArrayList<String>(ListSizeUtils.sizeOrDefault(parameters, 10))
        for (pair in parameters as ArrayList<Pair<*, *>>)
            parameterTypes.add(pair.first as String)     // parameter type descriptors
        val returnType = builder.returnType.first as String       // return type descriptor
        val functionName = builder.functionName                    // function name
        // The return type gets the L...; wrapper only when it is longer than one character, so
        // "java/lang/Object" becomes "Ljava/lang/Object;" while "V" or "I" stays as it is.
        val s = StringBuilder()
                .append(functionName).append('(')
                .append(ListUtils.joinToString(parameterTypes, "", null, null, ParameterFormatter.instance, 30))
                .append(')')
                .append(if (returnType.length > 1) StringUtil.concat("L", returnType, ';') else returnType)
                .toString()          // name with JVM descriptor

        val signature = ResourceUtils.joinWithChar(internalName, '.', s)
        val returnQualifiers = builder.returnType.second as TypeQualifiers    // return type qualifiers
        // Qualifiers are kept in the same order as the parameter types, so position i describes
        // parameter i.
        val parameterQualifiers = ArrayList<TypeQualifiers>(ListSizeUtils.sizeOrDefault(parameters, 10))
        for (pair in parameters as ArrayList<Pair<*, *>>)
            parameterQualifiers.add(pair.second as TypeQualifiers)   // parameter qualifiers
        // A later definition with the same signature replaces the earlier entry.
        signatures[signature] = FunctionQualifiers(returnQualifiers, parameterQualifiers)
    }

    /**
     * Makes the read-only copy once, under the lock, and returns the same instance afterwards;
     * later changes to primary are not reflected. Needs primary to be a Map and secondary to start
     * null.
     */
    @Synchronized
    fun snapshotMap(): Map<Any,Any> {
        if (secondary == null) {
            secondary = Collections.unmodifiableMap(HashMap<Any,Any>(primary as Map<Any,Any>))
        }
        return secondary as Map<Any,Any>
    }

    /**
     * Must run off the main thread. The insert is committed only if it returns normally; otherwise
     * endTransaction in finally ends the transaction without marking it successful, so it is
     * rolled back.
     */
    fun saveItem(record: SimpleRecord) {
        val database = primary as AppDatabase
        database.assertNotOnMainThread()
        database.beginTransaction()
        try {
            (secondary as EntityAdapter).insert(record)
            (primary as AppDatabase).setTransactionSuccessful()
        } finally {
            (primary as AppDatabase).endTransaction()
        }
    }

    fun onAnalyticsMessage(messageId: Int, bundle: Bundle) {
        String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", messageId, bundle)
        Log.isLoggable("FirebaseCrashlytics", 2)

        // Messages without a "name" are ignored; a missing "params" bundle becomes empty so the
        // origin check can still run, and an absent listener is skipped.
        val name = bundle.getString("name")
        if (name != null) {
            var params = bundle.getBundle("params")
            if (params == null)
                params = Bundle()

            // events with origin "clx" go to the first listener, all others to the second
            val listener: AnalyticsListener? = if ("clx" == params.getString("_o")) primary as AnalyticsListener? else secondary as AnalyticsListener?
            listener?.onEvent(name, params)
        }
    }

    //region Task-handling

    fun dispatchResult(result: TaskResult) {
        // Status 0 posts the result value to the callback; any other status posts the status code
        // instead. Either way delivery runs on the Handler's thread after this method returns.
        val status = result.status
        if (status == 0) {
            val callback = primary as ResultCallback
            (secondary as Handler).post(ExecutorTask(this, callback, result.value, 0))
        } else {
            val callback = primary as ResultCallback
            (secondary as Handler).post(androidx.activity.h_2(this, callback, status, 4))
        }
    }

    //endregion

//region InstallReferrerStateListener
    override fun onInstallReferrerServiceDisconnected() {
    }


    /**
     * Only code 0 reads the referrer. If reading it throws, the method returns before the final
     * call, while code 2 makes that call directly and other codes do nothing.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == 0) {
            val installReferrer: ReferrerDetails
            try {
                installReferrer = (primary as InstallReferrerClient).installReferrer
            } catch (e: Exception) {
                return
            }

            val referrer = installReferrer.installReferrer
            if (referrer != null) {
                // Only referrers containing "fb" or "facebook" are saved under "install_referrer";
                // apply writes asynchronously.
                if (referrer.contains("fb") || referrer.contains("facebook")) {
                    (secondary as ReferrerHandler).javaClass
                    val executor: ScheduledThreadPoolExecutor = com.facebook.appevents.k_2.c
                    val behaviors: HashSet<*> = com.facebook.l_2.a
                    androidx.appcompat.app.b_2.Z()
                    com.facebook.l_2.h.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                            .edit().putString("install_referrer", referrer).apply()
                }
            }
            com.facebook.internal.t.a()
        } else if (responseCode == 2) {
            com.facebook.internal.t.a()
        }
    }
//endregion

//region ATRewardVideoListener
    override fun onReward(info: ATAdInfo) {
        // Rewards are forwarded only when a listener is attached.
        val listener = (primary as BannerAdapter).listener as AdEventListener?
        if (listener != null) {
            listener.onRewarded()
        }
    }

    override fun onRewardedVideoAdClosed(info: ATAdInfo) {
        with(primary as BannerAdapter) {
            onClosed()
        }
    }

    /**
     * Marks the adapter failed, then parses the error code: a null error, a null code or a
     * non-numeric code gives 100, so "204" gives 204 and "abc" gives 100.
     */
    override fun onRewardedVideoAdFailed(e: AdError?) {
        with(primary as BannerAdapter) {
            BaseComponent.markFailed(this)

            val parseInt = try {
                e?.code?.toInt() ?: 100
            } catch (exception: Exception) {
                100
            }
            onLoadFailed(parseInt, e?.desc)
        }
    }

    /**
     * The price stays 0.0 unless the network maps to 4; in that case it is read reflectively from
     * field "a" of the top ad info and then field "K" of its unit group, with any failure giving
     * 0.0.
     */
    override fun onRewardedVideoAdLoaded() {
        var result = 0.0
        val rewardVideoAd: ATRewardVideoAd? = (primary as BannerAdapter).rewardVideoAd
        val atTopAdInfo = (rewardVideoAd?.checkAdStatus() as ATAdStatusInfo?)?.getATTopAdInfo()
        if (atTopAdInfo != null) {
            with(primary as BannerAdapter) {
                if (com.bumptech.glide.d_2.d(atTopAdInfo.getNetworkFirmId()) == 4) {
                    try {
                        val declaredField: Field = atTopAdInfo.javaClass.getDeclaredField("a")
                        declaredField.isAccessible = true
                        val instance = declaredField.get(atTopAdInfo)
                        result = if (instance is AdmobATRewardedVideoAdapter) {
                            val unitGroupInfo: bm_2? = instance.getUnitGroupInfo()
                            if (unitGroupInfo != null) {
                                val priceField = unitGroupInfo.javaClass.getDeclaredField("K")
                                priceField.isAccessible = true
                                priceField.getDouble(unitGroupInfo)
                            } else {
                                0.0
                            }
                        } else {
                            0.0
                        }
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        result = 0.0
                    }

                    // The negated comparison also catches NaN, which `result <= 0.0` would let
                    // through; the preset price is tried first, then the call bounded by 10.5 and
                    // 100.5.
                    if (!(result > 0.0)) {
                        result = presetPrice
                        if (!(result > 0.0)) {
                            result = com.bumptech.glide.d_2.c(atTopAdInfo.getPlacementId(), 10.5, 100.5)
                        }
                    }
                }
            }
        }

        // The shared AdCache is created on first use. If the request key in secondary was already
        // loaded, the load fails with -10009 and onLoaded is never reached.
        with(primary as BannerAdapter) {
            updatePrice(result)
            if (androidx.appcompat.app.b_2.e == null) {
                androidx.appcompat.app.b_2.e = AdCache()
            }
            val cache = androidx.appcompat.app.b_2.e
            if (cache is AdCache) {
                val requestKey = this@MultiRoleHandler.secondary as String
                if (cache.loadedKeys.contains(requestKey)) {
                    onLoadFailed(-10009, "ERROR_LOAD_TWICE_ERROR")
                    return
                }
            }

            // No top ad info fails with code 2; a rejected ext-info map destroys the ad and fails
            // with code 3. Otherwise the key is recorded so a later load can be refused.
            if (atTopAdInfo != null) {
                if (com.bumptech.glide.d_2.f(atTopAdInfo.getExtInfoMap())) {
                    destroyAd()
                    onLoadFailed(3, "load failed custom")
                } else {
                    val loadedKey = adKey
                    if (androidx.appcompat.app.b_2.e == null) {
                        androidx.appcompat.app.b_2.e = AdCache()
                    }
                    val keyCache = androidx.appcompat.app.b_2.e
                    if (keyCache is AdCache) {
                        keyCache.loadedKeys.add(loadedKey)
                    }
                    // For network firm id 2 the price resolved above is used (0.0 unless that
                    // branch ran); other networks report the SDK's own eCPM.
                    if (atTopAdInfo.getNetworkFirmId() == 2) {
                        setEcpm(result)
                    } else {
                        setEcpm(atTopAdInfo.getEcpm())
                    }

                    setNetwork(com.bumptech.glide.d_2.d(atTopAdInfo.getNetworkFirmId()))

                    onLoaded()
                }
            } else {
                onLoadFailed(2, "load failed")
            }
        }
    }

    override fun onRewardedVideoAdPlayClicked(info: ATAdInfo) {
        with(primary as BannerAdapter) {
            onClicked()
        }
    }

    override fun onRewardedVideoAdPlayEnd(info: ATAdInfo) {
    }

    /**
     * Uses the same code parsing as load failures, with 100 as the default, but reports through
     * the listener's onShowFailed without marking the adapter failed.
     */
    override fun onRewardedVideoAdPlayFailed(e: AdError?, info: ATAdInfo?) {

        val parseInt = try {
            e?.code?.toInt() ?: 100
        } catch (exception: Exception) {
            100
        }

        with(primary as BannerAdapter) {
            (listener as AdEventListener?)?.onShowFailed(parseInt, e?.desc)
        }
    }

    /**
     * onShown is called before the impression is reported.
     */
    override fun onRewardedVideoAdPlayStart(info: ATAdInfo) {
        with(primary as BannerAdapter) {
            onShown()

            onImpression(com.bumptech.glide.d_2.e(info))
        }
    }

    /**
     * Selects a row by a URL, and returns a new object if available.
     */
    fun findByUrl(url: String?): SimpleRecord? {
        // A null url is bound as NULL, and "url = NULL" matches no row in SQL, so null input
        // always returns null.
        val statement = QueryStatement.acquire(1, "select * from icon_list_item where url = ?")
        if (url == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, url)
        }

        val database = primary as AppDatabase
        database.assertNotOnMainThread()
        var record: SimpleRecord? = null
        // Must run off the main thread. Column indices are looked up before any row is read, and
        // only the first matching row is used.
        val cursor: Cursor = com.bumptech.glide.d_2.J0(database, statement, false)
        try {
            val idIndex = ViewFinder.requireColumnIndex(cursor, "id")
            val typeStatusIndex = ViewFinder.requireColumnIndex(cursor, "typeStatus")
            val iconUrlIndex = ViewFinder.requireColumnIndex(cursor, "iconUrl")
            val urlIndex = ViewFinder.requireColumnIndex(cursor, "url")

            if (cursor.moveToFirst()) {
                record = SimpleRecord()
                // Columns map as id to index, typeStatus to version, iconUrl to title and url to
                // path.
                record.index = cursor.getInt(idIndex)
                record.version = cursor.getInt(typeStatusIndex)

                record.title = (if (cursor.isNull(iconUrlIndex)) null else cursor.getString(iconUrlIndex))!!
                record.path = (if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex))!!
            }
        } finally {
            // Closing the cursor and releasing the statement happen even if reading throws.
            cursor.close()
            statement.release()
        }
        return record
    }

    override fun removeLast(): Bitmap? {
        return (secondary as GroupedMap).removeLast() as Bitmap?
    }

    /**
     * Kind 5 prints both values, for example "Pair{a b}"; kind 7 prints the grouped map's own
     * string.
     */
    override fun toString(): String {
        return when (kind) {
            5 -> "Pair{$primary $secondary}"
            7 -> "AttributeStrategy:\n  $secondary"
            else -> super.toString()
        }
    }

    companion object {

        /**
         * Creates a new descriptor for the Bitmap
         */
        @JvmStatic
        fun describeBitmap(width: Int, height: Int, config: Bitmap.Config?): String {
            // For example (100, 50, null) gives "[100x50], null".
            return "[$width" + "x" + height + "], " + config
        }
    }
}

/*
 * Bundles many unrelated no-argument actions into one function object. The switch number given to
 * the constructor picks which action invoke runs, and it fixes the type the receiver must be cast
 * to. The actions include registering a data store file, building SQLite helpers, opening writable
 * databases, finishing share and ad screens, composing keys, hashing maps and producing type
 * projections. Numbers 14 and 24 share resolveInt, 25 and 27 share resolveScopeHolder, and any
 * number outside 0 to 28 formats a migration record. A receiver of the wrong type fails with
 * ClassCastException.
 */
package app.datastore.internal

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.m1_2
import app.bookmark.DownloadFileDao
import app.browser.UrlUtils
import bk.BuiltInsAccessor
import com.facebook.appevents.j_2
import com.kwai.network.ads.bc_2
import com.kwai.network.feature.interstitial.kwai.KwaiInterstitialFragment
import com.kwai.network.feature.reward.kwai.KwaiRewardFragment
import com.video.player.easy.downloader.ui.file.FileNameUtils
import com.video.player.easy.downloader.ui.open.OpenSharingActivity
import fi.ErrorReporter
import gk.MigrationRecord
import gk.MigrationVersion
import gl.ScopeHolder
import h.Provider
import ig.ResourceOwner
import ig.ResourceWrapper
import j4.DatabaseConfig
import j4.DatabaseOpenHelper
import kg.ComponentCloser
import kh.CalendarHolder
import ki.DatabaseHolder
import ki.ProviderValue
import ki.ProviderWrapper
import kotlin.jvm.internal.Lambda
import mi.CachedDatabase
import nh.HistogramReporter
import nh.HistogramReporterDelegate
import o9.DatastoreBuilder
import app.browser2.BrowserState
import q5.DatabaseErrorHandler
import qg.ShareKeyParts
import r1.DatabaseSession
import ri.ProviderRef
import sj.ClassifierHolder
import sj.ProjectionProvider
import sj.ProjectionSource
import sj.StarProjectionProvider
import sj.StarProjectionSource
import sj.TypeListMapper
import sj.TypeParameterDescriptorHolder
import sj.TypeParameterImpl
import sj.TypeProjectionProvider
import sj.TypeProjectionSource
import tg.ParamsHolder
import vj.ModuleCapabilities
import wg.ItemSource
import x4.ArrayHolder
import xj.JvmBuiltIns
import xj.JvmBuiltInsHolder
import yj.LazyHolder
import yj.ModuleContext
import zd.DensityUtils
import zj.PackageFragmentHolder
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar

/**
 * No-argument function that runs one of several small actions on [receiver],
 * selected by [switch].
 */
internal class SwitchingLambda(
    val receiver: Any,
    val switch: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Switch 25 reads the scope holder from the module's built-ins capability. Any other switch,
     * in practice 27, treats the receiver as a lazy holder and applies its factory to the stored
     * argument, so the factory runs again on every call.
     */
    fun resolveScopeHolder(): ScopeHolder {
        when (this.switch) {
            25 -> {
                val context: ModuleContext = this.receiver as ModuleContext
                return (context.getCapability(ModuleCapabilities.builtInsKey) as BuiltInsAccessor).scopeHolder
            }
            else -> {
                val holder: LazyHolder = this.receiver as LazyHolder
                return holder.factory.invoke(holder.argument) as ScopeHolder
            }
        }
    }

    /**
     * Switch 14 returns the params holder's value, which may be null. Any other switch, in
     * practice 24, hashes a string-keyed map. Arrays are hashed by content, so equal arrays held
     * in separate instances count the same. Addition makes the result independent of iteration
     * order, and an empty map gives 0. Example: the single entry "a" to 1 gives 1 xor (97 * 127) =
     * 1 xor 12319 = 12318. Sums wrap on overflow.
     */
    fun resolveInt(): Int? {
        when (this.switch) {
            14 -> return (this.receiver as ParamsHolder).value
            else -> {
                // Sum of per-entry hashes: value content hash xor (127 * key hash)
                var hash = 0
                for ((key, value) in this.receiver as Map<String, Any>) {
                    hash += (when (value) {
                        is BooleanArray -> value.contentHashCode()
                        is CharArray -> value.contentHashCode()
                        is ByteArray -> value.contentHashCode()
                        is ShortArray -> value.contentHashCode()
                        is IntArray -> value.contentHashCode()
                        is FloatArray -> value.contentHashCode()
                        is LongArray -> value.contentHashCode()
                        is DoubleArray -> value.contentHashCode()
                        is Array<*> -> value.contentHashCode()
                        else -> value.hashCode()
                    }) xor (key.hashCode() * 127)
                }
                return hash
            }
        }
    }

    override fun invoke(): Any? {
        when (this.switch) {
            0 -> {
                // Switch 0 produces the store's file and claims its absolute path in the shared
                // active-file set. Because the check and the add happen under one lock, two stores
                // starting together on the same path cannot both pass: the second one throws and
                // gets no file.
                val file: File = (this.receiver as DataStoreImpl).produceFile.invoke()
                val absolutePath: String = file.absolutePath
                synchronized(DataStoreImpl.activeFilesLock) {
                    val activeFiles = DataStoreImpl.activeFiles
                    if (activeFiles.contains(absolutePath)) {
                        throw IllegalStateException(
                            ("There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
                                .toString()
                        )
                    }
                    activeFiles.add(absolutePath)
                }
                return file
            }
            1 -> {
                return DatastoreBuilder.create(this.receiver as m1_2)
            }
            2 -> {
                return (this.receiver as Provider<*>).get()
            }
            3 -> {
                val config: DatabaseConfig = this.receiver as DatabaseConfig
                val helper: SQLiteOpenHelper
                // A named database with the no-backup flag is opened by absolute path inside the
                // context's no-backup directory. Otherwise the configured name, possibly null,
                // goes to the helper unchanged.
                if (config.name != null && config.useNoBackupDirectory) {
                    val noBackupFilesDir: File = config.context.noBackupFilesDir
                    val file = File(noBackupFilesDir, config.name)
                    helper = DatabaseOpenHelper(
                        config.context,
                        file.absolutePath,
                        DatabaseErrorHandler(null, 13),
                        config.migrationSet,
                        config.allowDataLossOnRecovery
                    )
                } else {
                    helper = DatabaseOpenHelper(
                        config.context,
                        config.name,
                        DatabaseErrorHandler(null, 13),
                        config.migrationSet,
                        config.allowDataLossOnRecovery
                    )
                }
                // Write-ahead logging is set on the fresh helper before any caller can open a
                // database through it.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                return helper
            }
            4 -> {
                // Switch 4 returns a new array of nulls with the receiver array's length. The
                // receiver's elements are not copied.
                return arrayOfNulls<ArrayHolder>((this.receiver as Array<*>).size)
            }
            5 -> {
                val fragment: KwaiInterstitialFragment = this.receiver as KwaiInterstitialFragment
                bc_2.a("KwaiInterstitialFragment", "finishAdPage")
                fragment.s()
                return Unit
            }
            6 -> {
                (this.receiver as KwaiRewardFragment).d()
                return Unit
            }
            7 -> {
                val activity: OpenSharingActivity = this.receiver as OpenSharingActivity
                val sharedText: String? = activity.getIntent().getStringExtra("android.intent.extra.TEXT")
                val videoExtensions = UrlUtils.VIDEO_EXTENSIONS
                // When the shared text holds no URL the activity finishes without a share; missing
                // text is searched as an empty string.
                val url: String = UrlUtils.extractUrls(sharedText ?: "").firstOrNull()
                    ?: run { activity.finish(); return Unit }
                val currentUrl: String = BrowserState.currentUrl
                val fileName: String? = FileNameUtils.extractFileName(url)
                when (if (fileName.isNullOrEmpty()) true else false) {
                    true ->
                        OpenSharingActivity.handleShare(activity, url, fileName)
                    else ->
                        OpenSharingActivity.handleShare(activity, url, fileName)
                }
                activity.finish()
                return Unit
            }
            8 -> {
                this.receiver as j_2
                throw NullPointerException()
            }
            9 -> {
                val delegate: HistogramReporterDelegate = this.receiver as HistogramReporterDelegate
                return HistogramReporter(delegate)
            }
            10 -> {
                val providerRef: ProviderRef<ProviderValue> = this.receiver as ProviderRef<ProviderValue>
                // The provider's value must be a wrapper, because any other type throws
                // ClassCastException.
                return (providerRef.get() as ProviderWrapper).value
            }
            11 -> {
                val owner: ResourceOwner = this.receiver as ResourceOwner
                return ResourceWrapper(ResourceOwner.getSuperResources(owner))
            }
            12 -> {
                (this.receiver as ComponentCloser).close()
                return Unit
            }
            13 -> {
                val parts: ShareKeyParts = this.receiver as ShareKeyParts
                // Switch 13 joins type, key and id with '#', and an empty key is left out together
                // with its separator. Example: type 3, key "k", id 7 gives "3#k#7", while an empty
                // key gives "3#7".
                return "${parts.type}" + (if (parts.key.isNotEmpty()) "#" + parts.key else "") + '#' + parts.id
            }
            14 -> {
                return resolveInt()
            }
            15 -> {
                val source: ItemSource = this.receiver as ItemSource
                return DensityUtils.toDensity(source)
            }
            16 -> {
                // Switch 16 creates a new calendar per call in the holder's shared time zone, set
                // to the receiver's instant, so a caller may change it without affecting others.
                val calendar: Calendar = Calendar.getInstance(CalendarHolder.timeZone)
                calendar.setTimeInMillis((this.receiver as CalendarHolder).timeMillis)
                return calendar
            }
            17 -> {
                // Switch 17 opens the writable database, counts one more open and records the
                // calling thread, all under the session's lock, so threads that also lock the
                // session see the three updates together. The !! throws if the field is null, and
                // wrapping happens after the lock is released.
                val cachedDatabase: CachedDatabase = (this.receiver as DatabaseHolder).cachedDatabase
                val session: DatabaseSession = cachedDatabase.session
                val database: SQLiteDatabase
                synchronized(session) {
                    session.database = (session.openHelper as SQLiteOpenHelper).writableDatabase
                    session.openCount++
                    (session.threads as MutableSet<Thread>).add(Thread.currentThread())
                    database = (session.database as SQLiteDatabase?)!!
                }
                return cachedDatabase.wrap(database)
            }
            18 -> {
                val dao: DownloadFileDao = this.receiver as DownloadFileDao
                var digest: MessageDigest? = null
                try {
                    // Switch 18 returns a new MD5 digest. If the platform lacks the algorithm, the
                    // failure goes to the DAO's error logger and null is returned, so callers must
                    // handle null.
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    (dao.errorLogger as ErrorReporter)
                        .report(IllegalStateException("Storage cannot work with templates!", e))
                }
                return digest
            }
            19 -> {
                val holder: ClassifierHolder = this.receiver as ClassifierHolder
                return TypeListMapper.map(holder.classifier())
            }
            20 -> {
                val source: ProjectionSource = this.receiver as ProjectionSource
                return ProjectionProvider(source)
            }
            21 -> {
                val source: StarProjectionSource = this.receiver as StarProjectionSource
                return StarProjectionProvider(source)
            }
            22 -> {
                val source: TypeProjectionSource = this.receiver as TypeProjectionSource
                return TypeProjectionProvider(source)
            }
            23 -> {
                val holder: TypeParameterDescriptorHolder = this.receiver as TypeParameterDescriptorHolder
                val upperBounds = holder.descriptor.upperBounds
                // Switch 23 returns one TypeParameterImpl per upper bound, in the descriptor's
                // order.
                return upperBounds.map { TypeParameterImpl(it, null) }
            }
            24 -> {
                return resolveInt()
            }
            25 -> {
                return resolveScopeHolder()
            }
            26 -> {
                val holder: JvmBuiltInsHolder = this.receiver as JvmBuiltInsHolder
                // Switch 26 runs the initializer once and then clears it, so any later call finds
                // null and throws AssertionError. If the initializer itself throws, it stays set
                // and can be tried again.
                val initializer: Function0<JvmBuiltIns> = holder.initializer
                    ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                val builtIns: JvmBuiltIns = initializer.invoke()
                holder.initializer = null
                return builtIns
            }
            27 -> {
                return resolveScopeHolder()
            }
            28 -> {
                val holder: PackageFragmentHolder = this.receiver as PackageFragmentHolder
                return holder.module.getPackage(holder.fqName).getFragments()
            }
        }
        // Any switch outside 0 to 28 lists a migration record's versions as strings. The global
        // description comes first, then an under-migration entry if one exists, then one
        // "@key:description" entry per key in map order. Example: global "v2", nothing under
        // migration and key a at "v1" give ["v2", "@a:v1"].
        val record: MigrationRecord = this.receiver as MigrationRecord
        return buildList<String> {
            add(record.globalVersion.description)
            val underMigration: MigrationVersion? = record.underMigration
            if (underMigration != null) {
                add("under-migration:" + underMigration.description)
            }
            for (entry in record.perKeyVersions.entries) {
                add("@" + entry.key + ":" + (entry.value as MigrationVersion).description)
            }
        }.toTypedArray()
    }

}

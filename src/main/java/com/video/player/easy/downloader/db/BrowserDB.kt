package com.video.player.easy.downloader.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import app.bookmark.BookmarkDao
import app.bookmark.DownloadDao
import app.bookmark.DownloadFileDao
import app.bookmark.FileDataDao
import app.bookmark.HistoryDao
import app.bookmark.IconListDao
import app.db.DatabaseSupport
import app.bookmark.ReportItemDao
import app.bookmark.ReportDataDao

import com.google.gson.internal.d_2

/**
 * Raising the version needs a migration. exportSchema writes the schema JSON at build time.
 */
@Database(version = 2, exportSchema = true)
@TypeConverters
abstract class BrowserDB : database.AppDatabase() {
    abstract fun getDownloadDao(): DownloadDao
    abstract fun getM3u8Dao(): HistoryDao
    abstract fun getFileDataDao(): ReportItemDao
    abstract fun getIconDao(): FileDataDao
    // getReportDao(): RequestContext and getSearchHistoryDao(): ResourceHolder (and getHeaderCacheDao below) stay out with those merged classes (left-out.txt); nothing calls them.
    // abstract fun getReportDao(): RequestContext
    abstract fun getHistoryDao(): IconListDao
    // abstract fun getHeaderCacheDao(): HeaderCacheDao (ResourceHolder; nothing calls it)
    abstract fun getFileDao(): DownloadFileDao
    abstract fun getBookmarkDao(): BookmarkDao
    // abstract fun getSearchHistoryDao(): ResourceHolder

    /** The report_data_item DAO (sent events are deleted at start). */
    fun reportDataDao() = ReportDataDao(this)

    /** The download row's and its playlist row's DAOs under the names CacheSaveJob uses. */
    fun pageCacheDao() = getFileDao()
    fun pageStateDao() = getDownloadDao()

    /** The report events' DAO as the Java tasks take it: marks sent (up to a time) and inserts. */
    fun requestContext(): app.bookmark.RequestContext = reportContext
    private val reportContext by lazy { app.bookmark.RequestContext(this) }

    /** The headerCache table: the request headers saved per page. */
    fun browserCacheDao() = HeaderCacheTable(this)

    /** The speed-dial store that the account sync fills (SessionClock.syncData; Java: DataSyncContinuation). */
    fun syncDao() = app.browser.ShortcutRepository

    companion object : d_2() {
        @JvmField val migrationHolder = d_2(17, 0)
        val roomConfig = DatabaseSupport(4)

        @Volatile @JvmField
        var instance: BrowserDB? = null
    }
}

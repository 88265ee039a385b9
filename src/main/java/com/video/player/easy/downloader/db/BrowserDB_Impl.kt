/*
 * Implements BrowserDB for Room. createOpenHelper wires the schema delegate and identity hashes
 * into the configured SQLite helper factory. The invalidation tracker is told which table names to
 * watch for change notifications. Each DAO is created lazily on first request and cached in a
 * @Volatile field using double-checked locking on the database object, so concurrent callers
 * receive one shared instance. Auto-migrations and specs are empty, and the type-converter map
 * lists each DAO with no converters.
 */
package com.video.player.easy.downloader.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper

import app.bookmark.BookmarkDao
import app.bookmark.DownloadDao
import app.bookmark.DownloadFileDao
import app.bookmark.FileDataDao
import app.bookmark.HistoryDao
import app.bookmark.IconListDao
import app.db.OpenHelperDelegate
import app.bookmark.ReportItemDao

import java.util.Arrays
import java.util.HashMap

class BrowserDB_Impl : BrowserDB() {

    @Volatile
    private var downloadDao: DownloadDao? = null

    @Volatile
    private var bookmarkDao: BookmarkDao? = null

    @Volatile
    private var historyDao: IconListDao? = null

    @Volatile
    private var fileDataDao: ReportItemDao? = null

    @Volatile
    private var m3u8Dao: HistoryDao? = null


    // @Volatile
    // private var reportDao: RequestContext? = null

    @Volatile
    private var iconDao: FileDataDao? = null


    // @Volatile
    // private var searchHistoryDao: ResourceHolder? = null

    // @Volatile
    // private var headerCacheDao: HeaderCacheDao? = null

    @Volatile
    private var fileDao: DownloadFileDao? = null

    /**
     * The shadow-table and view maps are empty. The ten names listed are the tables whose writes
     * notify registered observers.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "m3u8_download_file_item",
            "bookmark",
            "history_item",
            "navigation",
            "icon_list_item",
            "search_history_item",
            "download_file_bean",
            "report_data_item",
            "file_data",
            "headerCache"
        )
    }

    override fun clearAllTables() {}

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Room compares the two hash strings, the identity hash and the legacy hash, with the
        // values stored in the database when it opens. OpenHelperDelegate receives this database
        // and the numbers 2 and 1.
        val callback = RoomOpenHelper(config,
            OpenHelperDelegate(this, 2, 1),
            "3b9b47c7d75b768247189db640269c76",
            "a851d7d4bedda20d2ca570833dc751f4"
        )
        // noBackupDirectory(false) keeps the file in the normal databases directory.
        // allowDataLossOnRecovery(false) does not allow the helper to delete the database when it
        // cannot be opened.
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .noBackupDirectory(false)
            .allowDataLossOnRecovery(false)
            .build()

        // The factory comes from config, so a SQLite implementation supplied to the database
        // builder is the one used.
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun getAutoMigrations(specs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        Arrays.asList<Migration>()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = hashSetOf()

    /**
     * Every DAO maps to an empty list, which means none of them needs a type converter.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        hashMapOf(
            DownloadDao::class.java to emptyList(),
            IconListDao::class.java to emptyList(),
            ReportItemDao::class.java to emptyList(),
            FileDataDao::class.java to emptyList(),
            HistoryDao::class.java to emptyList(),
            DownloadFileDao::class.java to emptyList(),
            BookmarkDao::class.java to emptyList()
        )


    /**
     * Example: two threads call this at once and both see null. The first creates the DAO under
     * the lock and stores it. The second then finds the field set inside the lock and returns the
     * same object. The other DAO getters follow this same pattern.
     */
    override fun getFileDao(): DownloadFileDao = fileDao ?: synchronized(this) {
        fileDao ?: DownloadFileDao(this).also { fileDao = it }
    }

    override fun getIconDao(): FileDataDao = iconDao ?: synchronized(this) {
        iconDao ?: FileDataDao(this).also { iconDao = it }
    }

    // override fun getSearchHistoryDao(): ResourceHolder = searchHistoryDao ?: synchronized(this) {
    //     searchHistoryDao ?: ResourceHolder(this).also { searchHistoryDao = it }
    // }

    override fun getDownloadDao(): DownloadDao = downloadDao ?: synchronized(this) {
        downloadDao ?: DownloadDao(this).also { downloadDao = it }
    }

    override fun getM3u8Dao(): HistoryDao = m3u8Dao ?: synchronized(this) {
        m3u8Dao ?: HistoryDao(this).also { m3u8Dao = it }
    }

    override fun getFileDataDao(): ReportItemDao = fileDataDao ?: synchronized(this) {
        fileDataDao ?: ReportItemDao(this).also { fileDataDao = it }
    }

    // override fun getReportDao(): RequestContext = reportDao ?: synchronized(this) {
    //     reportDao ?: RequestContext(this).also { reportDao = it }
    // }

    // override fun getHeaderCacheDao(): HeaderCacheDao = headerCacheDao ?: synchronized(this) {
    //     headerCacheDao ?: HeaderCacheDao(this).also { headerCacheDao = it }
    // }

    override fun getHistoryDao(): IconListDao = historyDao ?: synchronized(this) {
        historyDao ?: IconListDao(this).also { historyDao = it }
    }

    override fun getBookmarkDao(): BookmarkDao = bookmarkDao ?: synchronized(this) {
        bookmarkDao ?: BookmarkDao(this).also { bookmarkDao = it }
    }

    companion object {
        const val databaseVersion: Int = 0
    }
}

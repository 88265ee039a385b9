package app.db

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import database.AppDatabase

/**
 * BrowserDB's schema: the tables its DAOs read and write. [kind] is the schema's revision within
 * [version]; migrations between versions come from DatabaseSupport.
 */
class OpenHelperDelegate(private val database: AppDatabase, version: Int, val kind: Int) : RoomOpenHelper.Delegate(version) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        TABLES.forEach { (name, columns) -> db.execSQL("CREATE TABLE IF NOT EXISTS `$name` ($columns)") }
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        TABLES.keys.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
    }

    override fun onCreate(db: SupportSQLiteDatabase) = database.onCreated(db)

    override fun onOpen(db: SupportSQLiteDatabase) = database.onOpened(db)

    companion object {
        private const val ID = "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"

        val TABLES = linkedMapOf(
            "bookmark" to "`uinId` INTEGER NOT NULL, `typeStatus` TEXT NOT NULL, `deleteType` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `iconBgColor` INTEGER NOT NULL, `parentId` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `isHide` INTEGER NOT NULL, `isAdd` INTEGER NOT NULL, PRIMARY KEY(`uuid`)",
            "history_item" to "$ID, `uin` INTEGER NOT NULL, `typeStatus` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `parentId` TEXT, `uuid` TEXT, `localIcon` TEXT, `deleteType` TEXT, `sizeBytes` INTEGER NOT NULL, `lastAccess` INTEGER NOT NULL, `colorIndex` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `isHide` INTEGER NOT NULL, `isAdd` INTEGER NOT NULL",
            "navigation" to "`id` TEXT NOT NULL, `position` INTEGER NOT NULL, `iconUrl` TEXT, `name` TEXT, `url` TEXT, `descContent` TEXT, `typeStatus` TEXT, `user_icon_path` TEXT, `user_icon_type` INTEGER NOT NULL, `bg_color_type` INTEGER NOT NULL, `uin` INTEGER NOT NULL, `uploadStatus` INTEGER NOT NULL, `delete_flag` INTEGER NOT NULL, `new_index` INTEGER NOT NULL, PRIMARY KEY(`id`)",
            "icon_list_item" to "$ID, `typeStatus` INTEGER NOT NULL, `iconUrl` TEXT, `url` TEXT",
            "m3u8_download_file_item" to "$ID, `original_url` TEXT, `name` TEXT, `redirectUrl` TEXT, `fileSize` INTEGER, `currentSize` INTEGER, `tsSize` INTEGER, `tsCompleteSize` INTEGER, `createTime` INTEGER, `duration` INTEGER, `dir` TEXT, `thumb` TEXT, `codec` TEXT",
            "download_file_bean" to "$ID, `taskId` INTEGER NOT NULL, `url` TEXT, `fileName` TEXT, `filePath` TEXT, `downloadSize` INTEGER NOT NULL, `contentLength` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `fileType` INTEGER NOT NULL, `stateStatus` INTEGER NOT NULL, `speed` INTEGER NOT NULL, `averageSpeed` INTEGER NOT NULL, `isInterrupt` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `orgUrl` TEXT, `played` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `private_path` TEXT",
            "report_data_item" to "$ID, `eventName` TEXT, `statusType` INTEGER NOT NULL, `createTime` INTEGER NOT NULL",
            "file_data" to "$ID, `type` INTEGER NOT NULL, `file_type` INTEGER NOT NULL, `path` TEXT, `file_name` TEXT, `size` INTEGER NOT NULL, `played` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `createtime` INTEGER NOT NULL, `lastplay` INTEGER NOT NULL, `mediaId` INTEGER NOT NULL",
            "headerCache" to "$ID, `url` TEXT, `header` TEXT"
        )
    }
}

package com.video.player.easy.downloader.db

import androidx.room.RoomDatabase

/** The headerCache table; clearing data empties it. */
class HeaderCacheTable(private val database: RoomDatabase) {
    fun deleteAll() {
        database.assertNotMainThread()
        database.openHelper.writableDatabase.execSQL("DELETE FROM headerCache")
    }
}

package app.dialog2

import app.bookmark.DownloadDao
import app.text.AdSdkConfig
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.db.HeaderCacheTable

// The clean-records dialog's table clearing, under the names ConfirmAction calls.

/** The m3u8 download records (m3u8_download_file_item). */
fun AdSdkConfig.clearM3u8Records(dao: DownloadDao) = dao.deleteAll()

/** The request headers saved per page (headerCache). */
fun AdSdkConfig.clearCacheRecords(table: HeaderCacheTable) = table.deleteAll()

fun BrowserDB.cacheDao(): HeaderCacheTable = browserCacheDao()

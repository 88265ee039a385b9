package app.dialog2

import app.bookmark.HistoryDao
import app.browser.SessionClock
import app.text.AdSdkConfig
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.db.HeaderCacheTable

// The clean-records dialog's table clearing, under the names ConfirmAction calls.

/** The browsing history (history_item) of the current user, as the history screen's clear-all does. */
fun AdSdkConfig.clearM3u8Records(dao: HistoryDao) = dao.deleteByUin(SessionClock.getUin())

/** The request headers saved per page (headerCache). */
fun AdSdkConfig.clearCacheRecords(table: HeaderCacheTable) = table.deleteAll()

fun BrowserDB.cacheDao(): HeaderCacheTable = browserCacheDao()

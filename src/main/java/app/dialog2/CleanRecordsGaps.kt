package app.dialog2

import app.bookmark.HistoryDao
import app.browser.SessionClock
import app.text.AdSdkConfig
import app.search.SearchHistoryStore
import com.video.player.easy.downloader.db.BrowserDB

// The clean-records dialog's table clearing, under the names ConfirmAction calls.

/** The browsing history (history_item) of the current user, as the history screen's clear-all does. */
fun AdSdkConfig.clearM3u8Records(dao: HistoryDao) = dao.deleteByUin(SessionClock.getUin())

/** The search screen's records (search_history_item) of the current user, as its own clear does. */
fun AdSdkConfig.clearCacheRecords(table: SearchHistoryStore) = table.clear(SessionClock.currentSession())

fun BrowserDB.cacheDao(): SearchHistoryStore = SearchHistoryStore

package app.actions

import app.bookmark.ReportDataDao
import app.bookmark.ReportDataItem
import com.video.player.easy.downloader.db.BrowserDB

/** The report_data_item rows of the event upload. */
fun BrowserDB.eventDao() = ReportDataDao(this)

var ReportDataItem.status: Int
    get() = statusType
    set(value) { statusType = value }

/** Writes the rows back as they are now. */
fun ReportDataDao.update(list: List<ReportDataItem>) = replaceItems(list)

/** Drops the sent rows, by id, in one transaction. */
fun ReportDataDao.delete(list: List<ReportDataItem>) {
    val db = first as database.AppDatabase
    db.assertNotSuspendingTransaction()
    db.runInTransaction {
        db.compileStatement("DELETE FROM report_data_item WHERE id = ?").use { statement ->
            for (item in list) {
                statement.bindLong(1, item.id.toLong())
                statement.executeUpdateDelete()
            }
        }
    }
}

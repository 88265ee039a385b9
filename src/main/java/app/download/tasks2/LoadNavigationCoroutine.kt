package app.download.tasks2

import app.bookmark.SubscriptionPlan
import app.browser.UserSession
import com.bumptech.glide.d_2
import com.video.player.easy.downloader.db.BrowserDB
import cursorutil.CursorColumns
import storage.SqlQuery

internal class LoadNavigationCoroutine(
    private val owner: PendingDownload
) {
    /**
     * Loads all navigation rows for the current user ordered by new_index, then publishes them to
     * the owner.
     */
    fun invokeSuspend() {
        val type = BrowserDB.getInstance().navigationDao()
        val uin = UserSession.currentUin()

        val db = type.database
        val t = SqlQuery.acquire(1, "select * from navigation where uin= (?) order by new_index asc")
        t.bindLong(1, uin)

        // The query runs blocking, so it must not be called inside a suspending transaction.
        db.assertNotSuspendingTransaction()
        val cursor = d_2.J0(db, t, false)
        val arr: ArrayList<SubscriptionPlan>
        try {
            val columnIndexOrThrow1 = CursorColumns.columnIndex(cursor, "position")
            val columnIndexOrThrow2 = CursorColumns.columnIndex(cursor, "id")
            val columnIndexOrThrow3 = CursorColumns.columnIndex(cursor, "iconUrl")
            val columnIndexOrThrow4 = CursorColumns.columnIndex(cursor, "name")
            val columnIndexOrThrow5 = CursorColumns.columnIndex(cursor, "url")
            val columnIndexOrThrow6 = CursorColumns.columnIndex(cursor, "descContent")
            val columnIndexOrThrow7 = CursorColumns.columnIndex(cursor, "typeStatus")
            val columnIndexOrThrow8 = CursorColumns.columnIndex(cursor, "user_icon_path")
            val columnIndexOrThrow9 = CursorColumns.columnIndex(cursor, "user_icon_type")
            val columnIndexOrThrow10 = CursorColumns.columnIndex(cursor, "bg_color_type")
            val columnIndexOrThrow11 = CursorColumns.columnIndex(cursor, "uin")
            val columnIndexOrThrow12 = CursorColumns.columnIndex(cursor, "uploadStatus")
            val columnIndexOrThrow13 = CursorColumns.columnIndex(cursor, "delete_flag")
            val columnIndexOrThrow14 = CursorColumns.columnIndex(cursor, "new_index")
            // The list is sized from the row count to avoid regrowing while reading.
            arr = ArrayList<SubscriptionPlan>(cursor.count)

            while (cursor.moveToNext()) {
                val item = SubscriptionPlan()
                item.position = cursor.getInt(columnIndexOrThrow1)
                // id, iconUrl, descContent, typeStatus and user_icon_path must be non-null; a null
                // in any of them throws and aborts the whole load.
                item.id = (if (cursor.isNull(columnIndexOrThrow2)) null else cursor.getString(columnIndexOrThrow2))!!
                item.iconUrl = (if (cursor.isNull(columnIndexOrThrow3)) null else cursor.getString(columnIndexOrThrow3))!!
                // name and url may be null and are stored as such.
                item.name = if (cursor.isNull(columnIndexOrThrow4)) null else cursor.getString(columnIndexOrThrow4)
                item.url = if (cursor.isNull(columnIndexOrThrow5)) null else cursor.getString(columnIndexOrThrow5)
                item.descContent = (if (cursor.isNull(columnIndexOrThrow6)) null else cursor.getString(columnIndexOrThrow6))!!
                item.typeStatus = (if (cursor.isNull(columnIndexOrThrow7)) null else cursor.getString(columnIndexOrThrow7))!!
                item.userIconPath = (if (cursor.isNull(columnIndexOrThrow8)) null else cursor.getString(columnIndexOrThrow8))!!
                item.userIconType = cursor.getInt(columnIndexOrThrow9)
                item.bgColorType = cursor.getInt(columnIndexOrThrow10)
                item.uin = cursor.getLong(columnIndexOrThrow11)
                item.uploadStatus = cursor.getInt(columnIndexOrThrow12)
                item.deleteFlag = cursor.getInt(columnIndexOrThrow13)
                item.newIndex = cursor.getInt(columnIndexOrThrow14)
                arr.add(item)
            }
        } finally {
            cursor.close()
            t.release()
        }
        arr.size

        // publishes a fresh copy of the loaded rows
        val state = owner.navigationItems
        // Compare-and-set retries until no other writer changed the value in between, so a
        // concurrent update is never silently overwritten by a stale read.
        while (true) {
            val old = state.value
            // Each attempt publishes a new list, so readers never share the list built here.
            val new = ArrayList<SubscriptionPlan>(arr)
            if (state.compareAndSet(old, new)) {
                break
            }
        }
    }
}

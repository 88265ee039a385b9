/*
 * Reads the navigation rows of the current uin from the browser database, maps each row to a
 * NavigationItem2 and publishes a copy of the list to the owner's stateFlow. The cursor is read
 * fully and closed before the state is touched, so readers of stateFlow see the whole list at once
 * rather than a partly filled one.
 */
package app.download.tasks2

import app.bookmark.NavigationItem2
import app.browser.SessionClock
import com.video.player.easy.downloader.db.BrowserDB

internal class LoadNavigationCoroutine(
    private val owner: EventViewModel
) {
    fun invokeSuspend() {
        val db = BrowserDB.getInstance().openHelper.readableDatabase
        val uin = SessionClock.currentUin()

        // Only rows whose uin equals SessionClock.currentUin() are read, in new_index order, so
        // rows with new_index 2, 0, 1 end up in the list as 0, 1, 2.
        val cursor = db.query("select * from navigation where uin= (?) order by new_index asc", arrayOf<Any?>(uin))
        val arr: ArrayList<NavigationItem2>
        try {
            // Each lookup throws IllegalArgumentException when its column is missing; the finally
            // block still closes the cursor in that case.
            val columnIndexOrThrow1 = cursor.getColumnIndexOrThrow("position")
            val columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("id")
            val columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("iconUrl")
            val columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("name")
            val columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("url")
            val columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("descContent")
            val columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("typeStatus")
            val columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("user_icon_path")
            val columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("user_icon_type")
            val columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("bg_color_type")
            val columnIndexOrThrow11 = cursor.getColumnIndexOrThrow("uin")
            val columnIndexOrThrow12 = cursor.getColumnIndexOrThrow("uploadStatus")
            val columnIndexOrThrow13 = cursor.getColumnIndexOrThrow("delete_flag")
            val columnIndexOrThrow14 = cursor.getColumnIndexOrThrow("new_index")
            // Sized from cursor.count so adding every row needs no regrowth.
            arr = ArrayList<NavigationItem2>(cursor.count)

            while (cursor.moveToNext()) {
                val item = NavigationItem2()
                item.position = cursor.getInt(columnIndexOrThrow1)
                item.id = (if (cursor.isNull(columnIndexOrThrow2)) null else cursor.getString(columnIndexOrThrow2))!!
                item.iconUrl = (if (cursor.isNull(columnIndexOrThrow3)) null else cursor.getString(columnIndexOrThrow3))!!
                // A null name or url is stored as "".
                item.title = if (cursor.isNull(columnIndexOrThrow4)) "" else cursor.getString(columnIndexOrThrow4)
                item.url = if (cursor.isNull(columnIndexOrThrow5)) "" else cursor.getString(columnIndexOrThrow5)
                item.summary = (if (cursor.isNull(columnIndexOrThrow6)) null else cursor.getString(columnIndexOrThrow6))!!
                item.tag = (if (cursor.isNull(columnIndexOrThrow7)) null else cursor.getString(columnIndexOrThrow7))!!
                item.path = (if (cursor.isNull(columnIndexOrThrow8)) null else cursor.getString(columnIndexOrThrow8))!!
                // Column names and item fields differ here: user_icon_type fills kind,
                // bg_color_type fills randomIndex and uin fills ownerKey.
                item.kind = cursor.getInt(columnIndexOrThrow9)
                item.randomIndex = cursor.getInt(columnIndexOrThrow10)
                item.ownerKey = cursor.getLong(columnIndexOrThrow11)
                item.index = cursor.getInt(columnIndexOrThrow14)
                arr.add(item)
            }
        } finally {
            cursor.close()
        }
        arr.size

        // publishes a fresh copy of the loaded rows
        val state = owner.stateFlow
        // Each try reads the current value and swaps in a fresh copy only if that value is still
        // current; if another writer changed it in between, the loop retries with the newer value.
        while (true) {
            val old = state.value
            val new = ArrayList<NavigationItem2>(arr)
            if (state.compareAndSet(old, new)) {
                break
            }
        }
    }
}

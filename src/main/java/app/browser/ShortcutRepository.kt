package app.browser

import app.bookmark.NavigationItem2
import com.video.player.easy.downloader.db.BrowserDB

/** Writes speed-dial shortcuts to the navigation table (one row per id; a saved id is replaced; a removed one deleted). */
object ShortcutRepository {
    private const val INSERT = "insert or replace into navigation (id, position, iconUrl, name, url, " +
        "descContent, typeStatus, user_icon_path, user_icon_type, bg_color_type, uin, uploadStatus, " +
        "delete_flag, new_index) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, 0, ?)"

    fun saveAll(items: List<NavigationItem2>) {
        val db = BrowserDB.getInstance().openHelper.writableDatabase
        db.beginTransaction()
        try {
            for (item in items) {
                // Remote shortcuts carry their address in linkUrl only.
                val url = item.url.ifEmpty { item.linkUrl ?: "" }
                db.execSQL(INSERT, arrayOf<Any?>(item.id, item.position, item.iconUrl ?: "", item.title, url,
                    item.summary ?: "", item.tag, item.path, item.kind, item.randomIndex, item.ownerKey, item.index))
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun delete(id: String) {
        BrowserDB.getInstance().openHelper.writableDatabase.execSQL("delete from navigation where id = ?", arrayOf<Any?>(id))
    }
}

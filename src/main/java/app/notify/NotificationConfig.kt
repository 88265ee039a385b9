package app.notify

import android.graphics.Bitmap

/** Content of a push notification: texts, icons (resource or bitmap) and the link it opens. */
class NotificationConfig {
    var title: String = ""
    var content: String = ""
    var iconRes: Int = 0
    var bigIconRes: Int = 0
    /** The small picture; iconBitmap is the large one. */
    var image: Bitmap? = null
    var iconBitmap: Bitmap? = null
    /** The notification id, which also selects its layout (102 retain, 110 video, 401-403 push). */
    var type: Int = 0
    var linkUrl: String? = null

    companion object {
        /** Bitmaps kept alive for the notification ids that show them. */
        val imageCache = HashMap<Int, ArrayList<Bitmap>>()
    }
}

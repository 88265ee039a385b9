/*
 * Builds the retention notification around an image fetched with Glide and posts it under id and
 * type 102; if any step throws, a text version with the default icon is posted instead.
 */
package app.tasks

import android.graphics.Bitmap
import com.google.gson.internal.e_2
import com.video.player.easy.downloader.R
import app.notify.NotificationConfig
import app.notify.PushNotificationHelper
import com.bumptech.glide.Glide
import java.util.ArrayList

/**
 * 下载挽留图片并发出挽留通知。
 * 下载图片→缓存→构建通知→弹出, 失败时改用默认图标。
 *
 * @param imageUrl 挽留图片URL
 */
class PushImageTask(private val imageUrl: String) {

    /**
     * 102 serves as the image-cache key, the notification id and the notification type, matching
     * the fallback notification posted in AppForegroundTracker.
     */
    private val API_RESP_VALUE = 102

    suspend fun run() {
        try {
            val context = e_2.k()
            // get() blocks the current thread until Glide finishes loading the bitmap at the
            // requested 1032 x 540 target, or throws, which sends control to the catch block.
            val futureTarget = Glide.with(context).asBitmap().load(imageUrl).submit(1032, 540)
            val bmpCopy: Bitmap = futureTarget.get()
            // The small image is 282 x 192 pixels (141 * 2 by 96 * 2).
            val smallImg = Bitmap.createScaledBitmap(bmpCopy, 141 * 2, 96 * 2, false)
            // The list for key 102 is created on first use, and both bitmaps are appended on every
            // successful run, the small one first.
            if (NotificationConfig.imageCache[API_RESP_VALUE] == null) {
                NotificationConfig.imageCache[API_RESP_VALUE] = ArrayList()
            }
            NotificationConfig.imageCache[API_RESP_VALUE]!!.add(smallImg)
            NotificationConfig.imageCache[API_RESP_VALUE]!!.add(bmpCopy)

            val msg = NotificationConfig().apply {
                title = e_2.m()
                    .getString(R.string.FD_push_retain_txt)
                content = e_2.m()
                    .getString(R.string.FD_push_retain_txt)
                iconBitmap = bmpCopy
                image = smallImg
                type = API_RESP_VALUE
            }
            PushNotificationHelper.showNotification(API_RESP_VALUE, msg)
        } catch (e: Exception) {
            e.printStackTrace()
            val msg = NotificationConfig().apply {
                title = e_2.m()
                    .getString(R.string.FD_push_retain_txt)
                content = e_2.m()
                    .getString(R.string.FD_push_retain_txt)
                iconRes = R.mipmap.ed_push_example
                bigIconRes = iconRes
                type = API_RESP_VALUE
            }
            PushNotificationHelper.showNotification(API_RESP_VALUE, msg)
        }
    }
}

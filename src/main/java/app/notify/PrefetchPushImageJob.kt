/*
 * Posts an image push notification of type 110 at most once a day. run first checks two stored
 * timestamps and the Tracker switch. It then fetches video data from the API and loads its image
 * through Glide into a large bitmap and a scaled copy. Both are cached under key 110 in
 * NotificationConfig.imageCache, and a filled NotificationConfig goes to PushNotificationHelper.
 * The current time is stored as the last-shown mark only after posting, and any exception is
 * printed, leaving the mark unchanged.
 */
package app.notify

import android.content.res.Resources
import android.graphics.Bitmap
import app.api.ApiClient
import app.api.EdgingVideoData
import app.api.EdgingVideoResponse
import app.browser.PrefsStore
import app.util2.Tracker
import com.bumptech.glide.Glide
import com.google.gson.internal.e_2

object PrefetchPushImageJob {

    suspend fun run() {
        if (!shouldRun()) return
        try {
            val result = fetchVideoData() ?: return
            val bitmaps = loadImageBitmaps(result.first) ?: return

            // Cache bitmaps
            val cached = NotificationConfig.imageCache[110] ?: ArrayList<Bitmap>()
            cached.add(bitmaps.first)
            cached.add(bitmaps.second)
            NotificationConfig.imageCache[110] = cached

            val radius = PushNotificationHelper.cornerRadius

            val config = NotificationConfig()
            config.title = result.third.title ?: ""
            config.content = result.third.content ?: ""
            config.image = bitmaps.second
            config.iconBitmap = bitmaps.first
            config.type = 110
            config.linkUrl = result.third.linkUrl

            PushNotificationHelper.showNotification(
                110,
                config
            )

            PrefsStore.putValue(System.currentTimeMillis(), "coapsdmfe2")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun shouldRun(): Boolean {
        // Check cooldown
        val markTime = PrefsStore.getLong("QmeTSBzyfS", -1L)
        // Runs only when a mark exists and is more than 86,400,000 ms (one day) old. A value of 0
        // or less, including the -1 default, blocks the run, and a mark set 23 hours ago still
        // returns false.
        if (markTime <= 0 || System.currentTimeMillis() - markTime <= 86400000L) {
            return false
        }

        // Check interval
        val lastShown = PrefsStore.getLong("coapsdmfe2", 0L)
        // run writes lastShown after each post, so this check limits the push to one per day.
        if (System.currentTimeMillis() - lastShown <= 86400000L) {
            return false
        }

        return Tracker.isEnabled(true)
    }

    private suspend fun fetchVideoData(): Triple<String, String, EdgingVideoData>? {
        val apiService = ApiClient.apiService
        val emptyBody = ApiClient.emptyJsonBody()
        val response = apiService.fetchEdgingVideo(emptyBody)

        if (response.code != 0 || response.data == null) return null

        val edgingData = response.data as EdgingVideoResponse?
        val data = edgingData?.data ?: return null

        val imageUrl = data.imageUrl
        if (imageUrl.isNullOrEmpty()) return null

        // first and second carry the same URL, and run reads only first.
        return Triple(
            first = imageUrl,
            second = imageUrl,
            third = data
        )
    }

    private suspend fun loadImageBitmaps(imageUrl: String): Pair<Bitmap, Bitmap>? {
        val context = e_2.k()

        // Load large image
        val futureTarget = Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .override(917, 540)
            .submit()
        // get() blocks the calling thread until Glide finishes and throws if the load fails; run's
        // catch handles that.
        val largeImage: Bitmap = futureTarget.get()

        // Create small version; the full density is applied before scaling
        val dpScale = Resources.getSystem().displayMetrics.density
        // The size follows the fractional density: at 2.75 it is 255 by 176 px.
        val width = (dpScale * 93).toInt()
        val height = (dpScale * 64).toInt()
        val smallImage = Bitmap.createScaledBitmap(largeImage, width, height, false)

        return Pair(largeImage, smallImage)
    }
}

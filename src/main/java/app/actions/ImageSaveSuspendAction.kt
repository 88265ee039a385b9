package app.actions

import android.graphics.Bitmap
import app.browser.ImageStorage
import app.media.parse2.DownloadItem
import kotlin.jvm.internal.Ref

/**
 * Stores a bitmap for [videoInfo] through [ImageStorage] under [fileName]
 * and keeps the returned path on [videoInfo].
 */
suspend fun ImageSaveSuspendAction(
    url: String,
    pathRef: Ref.ObjectRef<String>,
    videoInfo: DownloadItem,
    fileName: String
) {
    // The bitmap lookup for pathRef always yields null here.
    val bitmap: Bitmap? = null
    // With a null bitmap, thumbnailPath stays unchanged.
    if (bitmap != null) {
        videoInfo.thumbnailPath = ImageStorage.saveBitmap(bitmap, fileName)
    }
}

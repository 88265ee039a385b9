/*
 * Stores a captured bitmap for a screenshot entry, then calls onDone on the main thread.
 */
package app.screenshot

import android.graphics.Bitmap

import app.browser.ImageStorage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

import com.google.gson.internal.e_2

suspend fun saveScreenshot(bitmapRef: Ref.ObjectRef<Bitmap?>, entryRef: Ref.ObjectRef<ScreenshotEntry?>, onDone: () -> Unit) {
    // Private mode keeps the bitmap on the entry; otherwise it goes to filesDir as
    // BUNDLE_SHOT_<shotId> and is recycled, so callers must not reuse it.
    if (TabNavigator.privateMode) {
        entryRef.element!!.thumbnail = bitmapRef.element
    } else {
        val b = bitmapRef.element!!
        val fa = e_2.k().filesDir.absolutePath
        val prefix = "BUNDLE_SHOT_${entryRef.element!!.shotId}"
        ImageStorage.saveBitmap(b, fa, prefix)
        b.recycle()
    }
    withContext(Dispatchers.Main) { onDone() }
}

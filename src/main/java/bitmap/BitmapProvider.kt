package bitmap

import android.graphics.Bitmap

/** Hands out bitmaps of a size and config; trimMemory and clearMemory release what it keeps. */
interface BitmapProvider {
    fun getBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap
    fun getDirtyBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap
    fun trimMemory(level: Int)
    fun clearMemory()
}

package gif

import android.graphics.Bitmap

/** Takes back a bitmap that is no longer drawn. */
interface BitmapRecycler {
    fun recycle(bitmap: Bitmap)
}

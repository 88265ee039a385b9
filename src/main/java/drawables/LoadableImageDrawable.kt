package drawables

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.drawable.Drawable

/** Shows a picture until its bitmap has loaded, then the bitmap. */
abstract class LoadableImageDrawable : Drawable() {
    var bitmap: Bitmap? = null
    var picture: Picture? = null
    var needsRedraw = false

    override fun draw(canvas: Canvas) {
        bitmap?.let { canvas.drawBitmap(it, null, bounds, null) } ?: picture?.let { canvas.drawPicture(it, bounds) }
        needsRedraw = false
    }
}

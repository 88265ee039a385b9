/*
 * Holds a screenshot's fixed id, editable title and optional thumbnail.
 */
package app.screenshot

import android.graphics.Bitmap

class ScreenshotEntry(val shotId: Int, var title: String) {
    var thumbnail: Bitmap? = null
}

/*
 * Copies the touch position, progress and swipe edge out of a platform BackEvent once, at
 * construction, into read-only fields that toString prints.
 */
package androidx.activity

import android.window.BackEvent

class BackEventCompat constructor(backEvent: BackEvent) {
    val touchX: Float

    val touchY: Float

    val progress: Float

    val swipeEdge: Int

    init {
        val helper = a_2
        touchX = helper.d(backEvent)
        touchY = helper.e(backEvent)
        progress = helper.b(backEvent)
        swipeEdge = helper.c(backEvent)
    }


    override fun toString(): String {
        return "BackEventCompat{touchX=$touchX, touchY=$touchY, progress=$progress, swipeEdge=$swipeEdge}"
    }
}

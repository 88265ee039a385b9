/*
 * Scrolls a header region of topHeight pixels away before nested scrolling children get the
 * gesture. While scrollY is below topHeight, an upward drag is first spent scrolling this view,
 * clamped so it stops exactly at topHeight; any other drag goes to NestedScrollView's normal
 * handling.
 */
package com.video.player.easy.downloader.ui.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

class StickeyNestedScrollLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defFlag : Int = 0
) : NestedScrollView(context,attrs,defFlag) {

    var topHeight = 0

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Clamps a drag that would overshoot the header: with topHeight 200, scrollY 150 and dy
        // 80, dy1 is 50.
        val dy1 = if (scrollY in 0..< topHeight  && scrollY + dy > topHeight) {
            topHeight - scrollY
        } else {
            dy
        }
        // Negative dy, a drag back toward the top, falls through to the default handling.
        if (scrollY in 0..< topHeight && dy1 >= 0) {
            scrollBy(0, dy1)
            // Marks only the clamped part as used, so in the example above the child still
            // receives the remaining 30 pixels.
            consumed[1] = dy1
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        }
    }
}

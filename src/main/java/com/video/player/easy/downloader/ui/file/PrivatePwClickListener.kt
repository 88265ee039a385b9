/*
 * Sends PrivatePwActivity back on any tap that comes at least 500 ms after the previous tap.
 */
package com.video.player.easy.downloader.ui.file

import android.view.View
import kotlin.jvm.internal.Ref

class PrivatePwClickListener(
    val lastClick: Ref.LongRef,
    val activity: PrivatePwActivity,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        val difference = current - lastClick.element
        lastClick.element = current
        // An ignored tap still resets the timer.
        if (difference < 500) return
        activity.onBackPressed()
    }
}

/*
 * Builds a horizontal title row in code: a back arrow that finishes the hosting activity, and a
 * text view showing that activity's title. Both read the context when the bar is created.
 */
package com.video.player.easy.downloader.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/** A screen's title row: a back arrow that closes the screen and the screen's title. */
class CommonTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Converts 12dp to pixels; at density 2.0 this gives 24 px of padding on each side of the
        // arrow.
        val pad = (12 * resources.displayMetrics.density).toInt()
        addView(AppCompatImageView(context).apply {
            setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setPadding(pad, pad, pad, pad)
            setOnClickListener { (context as? Activity)?.finish() }
        })
        addView(AppCompatTextView(context).apply {
            textSize = 18f
            // The title is read once at creation. When the context is not an activity, the text
            // stays empty and the arrow does nothing.
            text = (context as? Activity)?.title
        })
    }
}

/*
 * An image view with a border that shows an icon loaded by Glide over a plain colour. Once loading
 * is over, it can also draw the first letter of a name centred on top. loadFavicon sets the letter
 * and colour and starts the load. The listener then updates isLoading, and onDraw draws the letter
 * only when isLoading is false and enableFavicon is true.
 */
package com.video.player.easy.downloader.ui.navigation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.video.player.easy.downloader.R
import compat.ColorCompat
import factory.LazyInitializer
import kotlin.math.abs
import app.bookmark.menu.ImageLoadListener
import app.navigation2.BorderedImageView

class RandomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BorderedImageView(context, attrs, defStyle) {

    private val paintLazy = lazy(LazyInitializer(5))

    private val paint: Paint
        get() = paintLazy.value as Paint

    private var text: String = ""

    /** While an icon loads the letter is not drawn; a failed load clears it (ImageLoadListener). */
    var isLoading = true

    var enableFavicon = true

    init {
        setBorderW(1)
        setBorderColor(ColorCompat.getColor(context, R.color.c3))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isLoading && enableFavicon) {
            val textW = paint.measureText(text)
            // ascent is negative, so descent plus ascent is minus the glyph height, and abs
            // recovers it. With ascent -30 and descent 8 the height is 22, so in a 100 px tall
            // view the baseline sits at 50 + 11 = 61.
            val textH = abs(paint.descent() + paint.ascent())
            // Centres the text horizontally: a 30 px wide letter in a 100 px view starts at x =
            // 35.
            val x = (width - textW) / 2
            val y = (height / 2) + (textH / 2)
            canvas.drawText(text, x, y, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The text size is half the view's width, so a 96 px wide view draws 48 px letters.
        paint.textSize = w / 2.0f
    }

    fun loadFavicon(bgColor: Int, url: String?, name: String) {
        // An empty name gives an empty string, so onDraw draws nothing visible.
        text = name.firstOrNull()?.toString().orEmpty()
        isLoading = true
        @Suppress("UNCHECKED_CAST")
        Glide.with(context).load(url).placeholder(ColorDrawable(bgColor))
            .error(ColorDrawable(bgColor))
            .addListener(ImageLoadListener(this, 2) as RequestListener<Drawable>)
            .into(this)
    }
}

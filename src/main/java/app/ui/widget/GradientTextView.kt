package app.ui.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.video.player.easy.downloader.R

/** Price text of a VIP plan card: the chosen card's text is drawn with a gradient. */
class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun showGradient() {
        val width = paint.measureText(text.toString())
        paint.shader = LinearGradient(
            0f, 0f, width, 0f,
            ContextCompat.getColor(context, R.color.colorPrimaryDark), ContextCompat.getColor(context, R.color.t1),
            Shader.TileMode.CLAMP
        )
        invalidate()
    }

    fun hideGradient() {
        paint.shader = null
        invalidate()
    }

    companion object {
        /** Draws [view]'s text with the gradient, once its text width is known. */
        @JvmStatic
        fun applyGradient(view: GradientTextView) = view.showGradient()
    }
}

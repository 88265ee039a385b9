package textviews

import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

/** Holds the error counter badge. */
class CounterContainer(context: Context) : FrameLayout(context)

/** A text view that ends cut text with a custom ellipsis. */
open class EllipsizedTextView(context: Context) : AppCompatTextView(context) {
    var ellipsis: CharSequence = "\u2026"
        private set

    fun setEllipsis(text: CharSequence) {
        ellipsis = text
        requestLayout()
    }
}

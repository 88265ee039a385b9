/*
 * Handles a pre-draw pass by kind. The first two kinds pass the owner to a static a() on its own
 * class and return that result. Any other kind clamps the owner's PriceFormatter maxLines to the
 * lines that fit its content height.
 */
package app.callbacks

import android.view.ViewTreeObserver
import app.widget.PriceFormatter
import com.bumptech.glide.d_2
import com.bumptech.glide.manager.s_2
import com.inmobi.media.p3_2
import com.vungle.ads.internal.ImpressionTracker

/**
 * Единый класс для нескольких однотипных `onPreDraw` реализаций.
 *
 * @param owner     объект, в котором лежит метод-логика.
 * @param kind      идентификатор оригинальной реализации.
 */
class PreDrawCallback(val owner: Any, val kind: Int) :
    ViewTreeObserver.OnPreDrawListener {

    companion object {
        const val OVERLAP_CHECK   = 0
        const val VISIBILITY_CHECK = 1
        const val ADJUST_MAXLINES = 2
    }

    override fun onPreDraw(): Boolean {
        return when (kind) {

            OVERLAP_CHECK    -> p3_2.a(owner as p3_2)
            VISIBILITY_CHECK -> ImpressionTracker.a(owner as ImpressionTracker)

            // ──────────── ADJUST_MAXLINES ─────────
            else -> {
                val p = owner as s_2

                if (p.u) {
                    val textView: PriceFormatter = p.v as PriceFormatter
                    val textHeight = textView.height - textView.compoundPaddingTop -
                            textView.compoundPaddingBottom
                    val layout = textView.layout

                    // This is the line at the bottom of the content area, or 0 before layout
                    // exists; for example, height 100 with padding 10 on each side gives
                    // textHeight 80.
                    var lineCount = if (layout == null) 0 else textView.layout.getLineForVertical(textHeight)

                    val lineHeight = d_2.q1(textView, lineCount + 1)

                    if (textHeight >= lineHeight) lineCount++

                    if (lineCount < (p.v as PriceFormatter).lineCount) {
                        (p.v as PriceFormatter).maxLines = lineCount
                        // Returning false cancels this frame so it redraws with the new maxLines;
                        // for example, 4 fitting lines out of 6 sets maxLines to 4.
                        return false
                    }
                    p.q()
                }
                true
            }
        }
    }
}

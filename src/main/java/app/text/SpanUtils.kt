/*
 * Builds styled text by appending to a SpannableStringBuilder.
 */
package app.text

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

object SpanUtils {
    /** Appends [text] to [builder] in bold. */
    @JvmStatic
    fun appendBold(builder: SpannableStringBuilder, text: CharSequence): SpannableStringBuilder {
        // The old length marks where the new text starts, so only that text becomes bold.
        val start = builder.length
        builder.append(text)
        // EXCLUSIVE_EXCLUSIVE keeps later appends from taking on the bold style.
        builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}

/*
 * Bolds each occurrence of a name in editable text.
 */
package span

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

/** Sets [name] in bold wherever it occurs in [text]. */
fun applyAppNameSpan(text: SpannableStringBuilder, name: String) {
    // An empty name would match at the same index forever, since the search would never advance.
    if (name.isEmpty()) return
    var start = text.indexOf(name)
    while (start >= 0) {
        text.setSpan(StyleSpan(Typeface.BOLD), start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The search resumes after the match, so in "aaa" the name "aa" gets one span, not two.
        start = text.indexOf(name, start + name.length)
    }
}

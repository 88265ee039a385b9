/*
 * Input filter that drops inserted text when it is null, empty or whitespace only, and passes any
 * other text through unchanged.
 */
package app.bookmark.ui;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class TrimInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int destStart, int destEnd) {
        if (charSequence != null) {
            // blank input is rejected
            if (StringsKt.isBlank(charSequence)) {
                charSequence = null;
            }
            if (charSequence != null) {
                return charSequence;
            }
        }
        // Returning "" replaces the edit with nothing: when the inserted text alone is a space it
        // is dropped, while pasting " x" keeps its leading space because that text is not blank.
        return "";
    }
}

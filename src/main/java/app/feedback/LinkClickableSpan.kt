package app.feedback

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** Clickable span used for hyperlinks */
internal class LinkClickableSpan(private val listener: AboutLinkClickListener) :
    ClickableSpan(),
    View.OnClickListener {
    /**
     * Forwards the tap, so the span opens the same page as the wrapped listener.
     */
    override fun onClick(widget: View) {
        listener.onClick(widget)
    }

    /**
     * Leaving this empty skips ClickableSpan's default, which would set the link colour and an
     * underline on the span's text.
     */
    override fun updateDrawState(ds: TextPaint) {
        // Keeps the text's own style: no underline, no link colour
    }
}

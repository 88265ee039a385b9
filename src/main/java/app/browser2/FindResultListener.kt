/*
 * Converts WebView find-on-page results into a 1-based match position plus total and passes them
 * to the holder's UI controller; results with no matches, or when the controller is null, are
 * dropped.
 */
package app.browser2

import android.webkit.WebView

/**
 * Find on page [android.webkit.WebView.FindListener] for updating find on page UI.
 */
class FindResultListener(host: WebViewHolder) : WebView.FindListener {
    private val mWebViewController: WebViewHolder = host

    override fun onFindResultReceived(activeMatchOrdinal: Int, numberOfMatches: Int,
                                      isDoneCounting: Boolean) {
        if (numberOfMatches > 0) {
            // WebView's ordinal is 0-based, so 2 of 5 becomes 3; an ordinal past the end, such as
            // 5 of 5, is capped to 5.
            val ordinal = if (activeMatchOrdinal + 1 > numberOfMatches) numberOfMatches else activeMatchOrdinal + 1
            mWebViewController.uiController?.onFindEvent(
                2, ordinal, numberOfMatches)
        }
    }
}

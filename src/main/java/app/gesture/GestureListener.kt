package app.gesture

import android.view.GestureDetector
import app.browser2.WebViewHolder

/** Gestures on the page's WebView; it claims none, so the WebView scrolls, zooms and taps itself. */
class GestureListener(val holder: WebViewHolder) : GestureDetector.SimpleOnGestureListener()

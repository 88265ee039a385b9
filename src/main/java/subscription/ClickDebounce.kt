package subscription

import android.view.View

/** Runs [action] on a click unless the previous click on this view came within 500 ms. */
internal fun View.clickDebounce(action: () -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        val delta = now - last
        last = now
        if (delta >= 500L) action()
    }
}

package util

import android.view.View

/** A click listener that ignores a tap coming within 500 ms of the last one. */
fun View.setOnDebouncedClickListener(block: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        val gap = now - last
        last = now
        if (gap >= 500L) block(it)
    }
}

fun View.click(block: (View) -> Unit) = setOnDebouncedClickListener(block)

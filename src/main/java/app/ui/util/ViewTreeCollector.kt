/*
 * Yields the root view, then, if it is a ViewGroup, every descendant in depth-first pre-order
 * through CombinedIterator.
 */
package app.ui.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import kotlin.sequences.SequenceScope

class ViewTreeCollector(private val root: View) {

    suspend fun SequenceScope<Any?>.collect() {
        yield(root)
        if (root is ViewGroup) yieldAll(CombinedIterator(root.children.iterator()))
    }

}

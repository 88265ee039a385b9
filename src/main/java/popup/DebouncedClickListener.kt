package popup

import android.view.View
import app.ui.list.ItemClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 列表点击防抖
 */
class DebouncedClickListener(private val popup: MorePopup) : ItemClickListener {
    private var isRunning = false

    override fun onItemClick(position: Int, view: View) {
        // Clicks are ignored while one is pending; the flag clears after selectListener runs,
        // about 284 ms later (50 + 234), or when the pending delivery is cancelled.
        if (!isRunning) {
            isRunning = true
            popup.scope.launch {
                // Waits for any earlier delivery to finish before scheduling this one.
                popup.dismissJob?.join()
                delay(50)
                popup.dismissJob = launch {
                    delay(234)
                    popup.selectListener?.invoke(view, position)
                }.also { job -> job.invokeOnCompletion { isRunning = false } }
            }
        }
    }
}

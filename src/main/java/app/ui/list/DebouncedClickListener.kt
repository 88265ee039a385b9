package app.ui.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class DebouncedClickListener(
    val lastClickHolder: Ref.LongRef,
    val adapter: BaseListAdapter,
    val holder: RecyclerView.ViewHolder
) : View.OnClickListener
{
    override fun onClick(view: View?) {
        val now = System.currentTimeMillis()
        val last = this@DebouncedClickListener.lastClickHolder.element
        // The timestamp updates even for ignored clicks, so a steady burst keeps being suppressed.
        // The holder starts at 0, so the first click passes.
        this@DebouncedClickListener.lastClickHolder.element = now
        // Clicks within 500 ms of the previous one are ignored
        if (now - last < 500L) return
        // The listener is read at click time; if none is set, the click is dropped.
        val listener = this@DebouncedClickListener.adapter.clickListener ?: return
        // A row already removed from the list (no position) is not reported.
        val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return
        listener.onItemClick(position, view!!)
    }
}

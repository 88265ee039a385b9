/*
 * Adapters and an observer for the search screen. TextListAdapter shows one string per row and
 * reports taps by adapter position. TipAdapter styles those rows as tips. HistoryAdapter builds
 * plain text rows on BaseListAdapter. SearchListObserver puts the view model's string lists either
 * into history chips or into the suggestion list.
 */
package app.search

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.list.BaseListAdapter
import app.ui.list.BaseViewHolder
import app.ui.list.ItemClickListener
import com.video.player.easy.downloader.R

/**
 * Items are compared by string equality, so two equal texts count as the same item.
 */
private object TextDiff : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}

/** One text per row; a tap reports the row to [onItemClick]. */
abstract class TextListAdapter : ListAdapter<String, RecyclerView.ViewHolder>(TextDiff) {
    var onItemClick: ItemClickListener? = null

    abstract fun createRow(parent: ViewGroup): TextView

    /**
     * The holder only wraps the row from createRow; binding reads everything from itemView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(createRow(parent)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = getItem(position)
        holder.itemView.setOnClickListener { v: View ->
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onItemClick?.onItemClick(at, v)
        }
    }

    /**
     * Makes ListAdapter's protected getItem public, so a click listener can turn the reported
     * position into its text.
     */
    public override fun getItem(position: Int): String = super.getItem(position)
}

/** The address tips ("www.", ".com" ...) in a row above the keyboard. */
class TipAdapter(private val background: Int) : TextListAdapter() {
    val backgroundRes: Int get() = background
    override fun createRow(parent: ViewGroup) = TextView(parent.context).apply {
        setBackgroundResource(this@TipAdapter.background)
        // 10 dp in pixels. At density 2.0 this is 20 px of vertical padding and 40 px of
        // horizontal padding.
        val pad = (10 * resources.displayMetrics.density).toInt()
        setPadding(pad * 2, pad, pad * 2, pad)
        setTextColor(context.getColor(R.color.t1))
    }
}

/** The suggestions for the current input, one per row; a tap goes to [onItemClick]. */
class HistoryAdapter(@Suppress("unused") private val activity: SearchActivity2) : BaseListAdapter() {
    var onItemClick: ItemClickListener?
        get() = clickListener
        set(value) { clickListener = value }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_VERTICAL
            val pad = (14 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            setTextColor(context.getColor(R.color.t1))
        }
        // The lambda serves as the binding's root, and Row keeps the TextView so that bind can set
        // its text.
        return Row(ViewBinding { row }, row)
    }

    private class Row(binding: ViewBinding, val text: TextView) : BaseViewHolder(binding) {
        override fun bind(item: Any) {
            // Every item must be a String; anything else throws ClassCastException.
            text.text = item as String
        }
    }
}

/** Fills the search screen from the view model: kind 0 the history chips, 1 the suggestion list. */
class SearchListObserver(private val activity: SearchActivity2, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val items = value as? List<String> ?: emptyList()
        val binding = activity.getBinding()
        if (kind == 0) {
            val flow = binding.flHistorys
            // This also detaches the delete view if it sat in the flow, so its parent becomes null
            // and it is added again after the new chips.
            flow.removeAllViews()
            items.forEach { text ->
                flow.addView(TextView(activity).apply {
                    this.text = text
                    val pad = (8 * resources.displayMetrics.density).toInt()
                    setPadding(pad * 2, pad, pad * 2, pad)
                    setBackgroundResource(R.drawable.bg_ripple_rect_r45)
                    setTextColor(context.getColor(R.color.t1))
                    setOnClickListener { activity.submitSearch(text, true) }
                })
            }
            activity.deleteContainer?.let { delete ->
                if (items.isNotEmpty() && delete.parent == null) flow.addView(delete)
                // With no history, the delete view is hidden instead of removed.
                delete.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            }
        } else {
            (binding.rvSearch.adapter as? HistoryAdapter)?.submitList(items)
            binding.rvSearch.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        }
        return Unit
    }
}

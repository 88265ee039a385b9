/*
 * Binds one group row that holds a nested list of PlaybackSettings entries, an add-all button and
 * a select-all toggle. The init block installs the nested adapter and the debounced click
 * listeners. show replaces the nested items and refresh only recounts the selection; both end in
 * updateSelection. That method keeps the toggle, the selection bar and the add button's label in
 * step with the items' isSelected flags.
 */
package com.video.player.easy.downloader.ui.file

import app.ads2.DebouncedClickListener as TimedClickListener
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.PlaybackSettings
import app.actions.DebouncedClickListener
import com.video.player.easy.downloader.R
import databinding.ItemFileAddGroupBinding
import kotlin.jvm.internal.Ref

class FileAddViewHolder(val adapter: FileTagAdapter,
                         val binding: ItemFileAddGroupBinding
) : RecyclerView.ViewHolder(binding.root) {

    var tag = ""
    val currentKey: String get() = tag

    /** Shows [files] in the page's list and its selection count. */
    fun show(files: ArrayList<PlaybackSettings>) {
        (binding.recyclerView.adapter as PrivateFileAdapter).run {
            items.clear()
            items.addAll(files)
            notifyDataSetChanged()
        }
        updateSelection(files)
    }

    fun refresh(items: ArrayList<PlaybackSettings>) = updateSelection(items)

    init {
        val activity = adapter.activity
        val layoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = FileSelectionAdapter(activity)
        // Each listener gets its own LongRef, so the two buttons debounce independently of each
        // other.
        val oldClick = Ref.LongRef()
        binding.tvAddAll.setOnClickListener(DebouncedClickListener(oldClick,
            activity, adapter, this, 4))
        val lastSelectionClick = Ref.LongRef()
        binding.llSelection.setOnClickListener(TimedClickListener(lastSelectionClick,
            this, adapter, 6))
        binding.btnAdd.isEnabled = false
    }

    fun updateSelection(items: ArrayList<PlaybackSettings>) {
        var count = 0
        for (bean in items) {
            if (bean.isSelected) {
                count++
            }
        }
        // Example: 3 items with 2 selected leave the toggle off and enable the button with the add
        // text followed by (2). An empty list hides the selection bar.
        if (items.size > 0) {
            binding.checkAll.isSelected = count == items.size
            binding.llSelection.visibility = View.VISIBLE
        } else {
            binding.checkAll.isSelected = false
            binding.llSelection.visibility = View.GONE
        }
        binding.tvAddAll.isEnabled = count > 0
        binding.tvAddAll.text =
            adapter.activity.getString(R.string.FD_doc_add1) + "(" + count + ")"
    }

    companion object {
        const val TYPE_ITEM: Int = 0
    }
}

/*
 * Connects the vault add screen's folder strip to its folder pager. CategoryAdapter lists
 * FileTagGroup tags and, on a tap, moves the ViewPager2 found through its owner. FileTabAdapter
 * supplies one page per group and loads a group's files the first time its page is bound.
 * CategoryPageChangeCallback highlights and scrolls to the tag of the page shown. Strip entry n
 * opens page n, so both adapters must hold the groups in the same order.
 */
package com.video.player.easy.downloader.ui.file

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.PlayerCategoryBinding
import com.video.player.easy.downloader.R
import databinding.ItemFileAddGroupBinding

/** The folder names above a folder pager; a tap shows that folder's page. */
class CategoryAdapter(val owner: Any) : ListAdapter<FileTagGroup, CategoryAdapter.Holder>(SameTag) {
    class Holder(val binding: PlayerCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    object SameTag : DiffUtil.ItemCallback<FileTagGroup>() {
        /**
         * Rows match by tag, but contents count as unchanged only for the same object, so a
         * rebuilt group with the same tag is redrawn.
         */
        override fun areItemsTheSame(oldItem: FileTagGroup, newItem: FileTagGroup) = oldItem.tag == newItem.tag
        override fun areContentsTheSame(oldItem: FileTagGroup, newItem: FileTagGroup) = oldItem === newItem
    }

    /** The tag of the folder whose page is shown. */
    var selectedKey: String? = null
    var selectedTag: String?
        get() = selectedKey
        set(value) { selectedKey = value }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(PlayerCategoryBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val group = getItem(position)
        // The highlight is worked out from selectedKey at bind time, so a new key shows only after
        // a rebind, which CategoryPageChangeCallback requests.
        val selected = group.tag == selectedKey
        holder.binding.category.text = group.tag
        holder.binding.category.isSelected = selected
        holder.binding.background.isSelected = selected
        holder.binding.root.setOnClickListener {
            // The pager is found by owner type. PrivateFileAddActivity is checked before the
            // general Activity case so its binding is used. Any other owner, or a fragment without
            // a view, makes the tap do nothing.
            val pager = when (owner) {
                is PrivateFileAddActivity -> owner.binding.vp
                is Fragment -> owner.view?.findViewById<ViewPager2>(R.id.vp)
                is Activity -> owner.findViewById(R.id.vp)
                else -> null
            }
            // The position is read at tap time rather than captured at bind, so it follows later
            // changes to the list.
            pager?.currentItem = holder.bindingAdapterPosition
        }
    }
}

/** One page a folder on the vault's add screen: the folder's downloads, to check and add. */
class FileTabAdapter(val activity: PrivateFileAddActivity) : RecyclerView.Adapter<FileAddViewHolder>() {
    val items = ArrayList<FileTagGroup>()
    val dataList: ArrayList<FileTagGroup> get() = items
    fun getGroups(): ArrayList<FileTagGroup> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FileAddViewHolder(
        this, ItemFileAddGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: FileAddViewHolder, position: Int) {
        val group = items[position]
        // The holder records which group it shows, so a load that finishes after the holder was
        // rebound to another group is not drawn into it.
        holder.tag = group.tag
        // What the group already holds, which is empty before its first load, is shown at once.
        holder.show(group.files)
        // loading blocks a second load while one runs, and loaded blocks reloads once done. Both
        // flags live on the group, so a page rebound after recycling reuses the stored files.
        if (!group.loaded && !group.loading) {
            group.loading = true
            activity.viewModelLazy.value.loadFiles(activity, group.tag) { files ->
                group.loading = false
                group.loaded = true
                group.files.clear()
                group.files.addAll(files)
                if (holder.tag == group.tag) holder.show(group.files)
            }
        }
    }
}

// Other names the screens use for the pager's adapter and page.
typealias CategoryPagerAdapter = FileTabAdapter
typealias FileTagAdapter = FileTabAdapter
typealias TabHolder = FileAddViewHolder
typealias FileSelectionAdapter = PrivateFileAdapter

/** Keeps the folder names in step with the page shown. */
class CategoryPageChangeCallback(private val activity: PrivateFileAddActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val pages = activity.binding.vp.adapter as FileTabAdapter
        val categories = activity.binding.rvCategory.adapter as CategoryAdapter
        // getOrNull gives null for a position beyond the groups, which leaves no tag highlighted.
        categories.selectedKey = pages.items.getOrNull(position)?.tag
        // Every row is rebound, because both the old and the new highlight change.
        categories.notifyDataSetChanged()
        activity.binding.rvCategory.smoothScrollToPosition(position)
    }
}

/** The checked files went into the vault: the add screen closes. */
class ImportCallback(private val activity: PrivateFileAddActivity) : (Set<String>) -> Unit {
    /**
     * Runs once the files are in the vault: it closes the loading dialog if one is shown, then
     * returns RESULT_OK to the screen that opened this one and finishes.
     */
    override fun invoke(moved: Set<String>) {
        activity.loadingDialog?.dismiss()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}

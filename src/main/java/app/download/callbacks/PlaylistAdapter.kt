/*
 * Adapts a list of playlist groups into pages, one bound view per group. A group's videos are
 * loaded through the fragment's view model the first time it is bound. A group's selected flag
 * stops repeat loads. Binding copies the group's items into the nested PlaylistAdapterItems list,
 * switches the empty view, and updates the fragment's summary text for the pager's current page.
 * onCreateViewHolder inflates item_player and builds a MultiRootBinding from five required child
 * views.
 */
package app.download.callbacks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import app.bookmark.PlaybackSettings
import app.ui.binding.MultiRootBinding
import com.video.player.easy.downloader.app.binding.InVideoEmptyBinding
import com.video.player.easy.downloader.ui.file.FileRenameOrListCallback
import util.ViewFinder as ViewLookup

class PlaylistAdapter(val fragment: PlayerTabFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The index in this list must match the pager index, because updateTotalSize looks up groups
     * by viewPager.currentItem.
     */
    val groups = ArrayList<PlaylistGroup>()

    /**
     * Shows the item count and byte total of the group on the pager's current page. For example,
     * items of 1000 and 2500 bytes give "2" and 3500, which is formatted by k.
     */
    fun updateTotalSize() {
        // Throws if the pager index is outside groups, for example while groups is still empty.
        val group = groups[fragment.binding.viewPager.currentItem]
        val size = group.items.size
        var totalLength = 0L
        for (item in group.items) {
            // Every item must be a PlaybackSettings; any other type throws ClassCastException.
            totalLength += (item as PlaybackSettings).contentLength
        }
        fragment.binding.summaryText.text = fragment.getString(
            R.string.FD_playlist_size1,
            size.toString(),
            com.facebook.applinks.b_2.k(totalLength)
        )
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as TabSectionViewHolder
        val group = groups[position]

        val tag = group.tag
        // The holder records which group tag it currently shows.
        holder.currentUrl = tag
        val selected = group.selected
        val expanded = group.expanded
        val adapter: PlaylistAdapter = holder.adapter
        val binding: MultiRootBinding = holder.binding
        // A group that is already selected or expanded only mirrors selected into the refresh
        // spinner, and no new load starts.
        if (expanded || selected) {
            (binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = selected
        } else {
            // The group is marked selected before the load starts, so rebinding it while the load
            // runs does not start a second load.
            group.selected = true
            if (holder.currentUrl == tag) {
                (binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = true
            }
            val viewModel = adapter.fragment.viewModel.value
            val context: Context = (binding.frameLayout as FrameLayout).context
            // The load result goes to a FileRenameOrListCallback, which gets the fragment, the
            // group, this holder and the adapter.
            viewModel.loadVideos(
                context,
                tag,
                FileRenameOrListCallback(adapter.fragment, group, holder, adapter, 1)
            )
        }
        // The nested list must have a PlaylistAdapterItems adapter, or this cast throws.
        val itemsAdapter =
            (binding.recyclerView as RecyclerView).adapter as PlaylistAdapterItems
        itemsAdapter.currentUrl = tag
        val items = group.items
        val groupItems = itemsAdapter.items
        // An empty group still clears the nested list, so a recycled holder does not keep showing
        // the previous group's items.
        if (items.size == 0) {
            groupItems.clear()
            itemsAdapter.notifyDataSetChanged()
            (binding.emptyView as LinearLayoutCompat).visibility = View.VISIBLE
        } else {
            (binding.emptyView as LinearLayoutCompat).visibility = View.GONE
            // The contents are replaced, not appended, so rebinding a holder for another group
            // never mixes two groups.
            groupItems.clear()
            groupItems.addAll(items)
            itemsAdapter.notifyDataSetChanged()
        }
        // This updates the summary for the pager's current page, which may not be the position
        // just bound.
        adapter.updateTotalSize()
    }

    /**
     * Required children are looked up in order: fl_guide, in_video_empty, ll_empty, rv_list,
     * srv_root. The first one missing throws NullPointerException with that view's resource name.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_player, parent, false)
        val findViewById = ViewLookup.findChildViewById(R.id.fl_guide, view) as FrameLayout?
        if (findViewById == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.fl_guide)
                )
            )
        }
        val findViewById2 = ViewLookup.findChildViewById(R.id.in_video_empty, view)
        if (findViewById2 == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.in_video_empty)
                )
            )
        }
        // The in_video_empty child is wrapped in its own binding before being passed into
        // MultiRootBinding.
        val bindingEmpty = InVideoEmptyBinding.bind(findViewById2)
        val findViewById3 =
            ViewLookup.findChildViewById(R.id.ll_empty, view) as LinearLayoutCompat?
        if (findViewById3 == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.ll_empty)
                )
            )
        }
        val findViewById4 = ViewLookup.findChildViewById(R.id.rv_list, view) as RecyclerView?
        if (findViewById4 == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.rv_list)
                )
            )
        }
        val findViewById5 =
            ViewLookup.findChildViewById(R.id.srv_root, view) as SwipeRefreshLayout?
        if (findViewById5 != null) {
            // The inflated root must be a FrameLayout; the holder keeps a reference to this
            // adapter.
            return TabSectionViewHolder(
                this,
                MultiRootBinding(
                    view as FrameLayout,
                    findViewById,
                    bindingEmpty,
                    findViewById3,
                    findViewById4,
                    findViewById5,
                    1
                )
            )
        } else
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.srv_root)
                )
            )
    }
}

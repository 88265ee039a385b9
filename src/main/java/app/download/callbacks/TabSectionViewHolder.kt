/*
 * View holder that wires a MultiRootBinding once, in init. The header becomes a RecyclerView with
 * a PlayerVideoAdapter for the adapter's fragment. The empty-state text and the tag frame get
 * EmptyStateClickListener actions 0 and 1, and pull-to-refresh on the footer is turned off.
 */
package app.download.callbacks

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.video.player.easy.downloader.app.binding.InVideoEmptyBinding
import app.ui.binding.MultiRootBinding
import kotlin.jvm.internal.Ref

class TabSectionViewHolder(
    val adapter: PlaylistAdapter,
    val binding: MultiRootBinding
) : RecyclerView.ViewHolder(binding.container) {

    var currentUrl: String = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        val recyclerView = binding.header as RecyclerView
        val fragment = adapter.fragment
        recyclerView.adapter = PlayerVideoAdapter(fragment)

        val chooseFile = (binding.view as InVideoEmptyBinding).tvEmpty
        val lastClickRef = Ref.LongRef()
        chooseFile.setOnClickListener(EmptyStateClickListener(lastClickRef, fragment, 0))

        val webAuth = binding.tag as FrameLayout
        // Each listener gets its own LongRef, so taps on one never debounce the other.
        webAuth.setOnClickListener(EmptyStateClickListener(Ref.LongRef(), fragment, 1))

        (binding.footer as SwipeRefreshLayout).isEnabled = false
    }
}

package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.browser.BrowserItem
import app.ui.binding.SiteItemBinding
import app.ui.list.BaseListAdapter

/** The address tips row, under the name the tag holders use. */
typealias SearchTagAdapter = TipAdapter

/** The site list of a search: the row tapped becomes the selected site; [state] holds the text searched for. */
class SearchAdapter : BaseListAdapter(), SiteListener {
    class State(var query: String = "")

    val state = State()
    override var selectedItem: Any? = null

    fun setSelectedSite(site: BrowserItem?) {
        selectedItem = site
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SiteViewHolder(this, SiteItemBinding.inflate(LayoutInflater.from(parent.context)))
}

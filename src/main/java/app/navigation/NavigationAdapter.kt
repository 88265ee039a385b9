/*
 * RecyclerView adapter for navigation tiles, where each view holder gets a freshly inflated item
 * binding and a reference back to this adapter.
 */
package app.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.BaseListAdapter
import databinding.ItemNavigationViewBinding
import touch.ItemTouchCallback

class NavigationAdapter : BaseListAdapter(), ItemTouchCallback {

    /**
     * Read by LongClickHandler, which casts it to NavigationTableCallback. While it is null, long
     * presses on tiles do nothing.
     */
    var callback: NavigationCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = ItemNavigationViewBinding.inflate(
            LayoutInflater.from(parent.context),parent,false
        )
        return NavigationViewHolder(this, inflate)
    }
}

/*
 * List adapter that builds every row as a MultiTypeViewHolder from this adapter and parent,
 * ignoring viewType; scope comes lazily from LazyValueFactory(6).
 */
package popup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.detect.dialog.MultiTypeViewHolder
import app.ui.list.BaseListAdapter
import providers.LazyValueFactory

class MenuAdapter : BaseListAdapter() {
    val scope = lazy(LazyValueFactory(6))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MultiTypeViewHolder(this, parent)
    }
}

/*
 * Shows one site row, with its icon loaded through Glide, its title, and a selected state set when
 * the site equals the listener's `selectedItem`; row clicks go through a debounced listener with
 * its own timer.
 */
package app.search

import app.ads2.DebouncedClickListener
import app.browser.SiteInfo
import imaging.IconTransformation
import app.ui.list.BaseViewHolder
import app.ui.binding.SiteItemBinding
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref

class SiteViewHolder(val listener: SiteListener, binding: SiteItemBinding) : BaseViewHolder(binding) {

    init {
        val clickTimer = Ref.LongRef()
        itemView.setOnClickListener(DebouncedClickListener(clickTimer, listener, this, 15))
    }

    override fun bind(item: Any) {
        // Any item that is not a `SiteInfo` throws `ClassCastException` here.
        val site = item as SiteInfo
        val binding = this.binding as SiteItemBinding
        val icon = binding.ivIcon
        Glide.with(icon).load(site.iconUrl).transform(IconTransformation()).into(icon)
        binding.titleView.text = site.title
        // Uses `==`, so selection follows `SiteInfo` equality rather than identity.
        val selected = site == listener.selectedItem
        binding.selectedView.isSelected = selected
    }

}

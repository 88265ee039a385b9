/*
 * Glide request listener for a navigation tile: when the icon image cannot be loaded, it swaps the
 * tile to the first letter of the entry's name over the placeholder icon chosen by the item's icon
 * index.
 */
package app.navigation

import android.graphics.drawable.Drawable
import android.view.View
import b6.b0_2
import databinding.ItemNavigationViewBinding
import app.bookmark.NavigationItem2
import n6.f_2
import o6.g_2
import app.browser.UrlUtils
import z5.a_2

class GlideLetterListener(
    val name: String,
    val holder: NavigationViewHolder,
    val item: NavigationItem2,
    val kind: Int
) : f_2 {

    fun handleResource(resource: Drawable, model: Any, dataSource: a_2): Boolean {
        return false
    }

    /**
     * Casts the resource to Drawable, so any other resource type throws a ClassCastException, and
     * passes it on to handleResource.
     */
    override fun g(resource: Any, model: Any, target: g_2?, dataSource: a_2, isFirstResource: Boolean) {
        handleResource(resource as Drawable, model, dataSource)
    }

    // On load failure, fall back to the first letter over the placeholder icon
    override fun j(error: b0_2?, target: g_2) {
        // An empty name gives an empty letter, leaving only the placeholder icon visible.
        val text = name.take(1)
        val binding = holder.target as ItemNavigationViewBinding
        binding.tvFirstName.visibility = View.VISIBLE
        binding.tvFirstName.text = text
        binding.ivIcon.visibility = View.VISIBLE
        binding.ivIcon.setImageResource(UrlUtils.getIconRes(item.iconIndex))
    }
}

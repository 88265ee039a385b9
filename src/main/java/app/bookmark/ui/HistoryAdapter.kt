package app.bookmark.ui

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.bookmark.NavigationItem
import app.ui.binding.BookmarkDateBinding
import app.ui.binding.BookmarkHeaderBinding
import app.ui.list.BaseListAdapter
import app.ui.list.ItemViewHolder
import com.bumptech.glide.Glide
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.navigation.RandomImageView

/** The history list: day rows (typeStatus 0) followed by that day's visited pages. */
class HistoryAdapter : BaseListAdapter() {
    /** The "more" button of a page row: position, the page, the button as the menu's anchor. */
    var listener: ((Int, NavigationItem, View) -> Unit)? = null

    override fun getItemViewType(position: Int): Int = if ((getItem(position) as NavigationItem).typeStatus == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) BookmarkRowViewHolder(this, BookmarkDateBinding.inflate(inflater, parent, false))
        else BookmarkRowViewHolder(this, BookmarkHeaderBinding.inflate(inflater, parent, false))
    }

    /** Shows the page's icon from [icon] (a site icon or the page url) on the row's colour. */
    fun bindItemImage(binding: BookmarkHeaderBinding, icon: String?, view: ImageView, item: NavigationItem, gd: GradientDrawable) {
        val color = ContextCompat.getColor(binding.root.context, COLORS[item.colorIndex.mod(COLORS.size)])
        gd.setColor(color)
        if (view is RandomImageView) view.loadFavicon(color, icon, item.name ?: "")
        else Glide.with(view).load(icon).placeholder(ColorDrawable(color)).into(view)
    }

    companion object {
        private val COLORS = intArrayOf(
            R.color.head_bg_color_n1, R.color.head_bg_color_n2, R.color.head_bg_color_n3,
            R.color.head_bg_color_n4, R.color.head_bg_color_n5, R.color.head_bg_color_n6
        )

        /** A page with neither a known site nor a url: the first letter of its name on the row's colour. */
        @JvmStatic
        fun bindHeadItem(adapter: HistoryAdapter, binding: BookmarkHeaderBinding, item: NavigationItem, gd: GradientDrawable) {
            adapter.bindItemImage(binding, null, binding.ivStart, item, gd)
        }
    }
}

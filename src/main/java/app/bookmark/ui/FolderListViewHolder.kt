/*
 * Binds rows for the folder picker, with the layout chosen by the constructor. Folder rows show
 * the name, a check state from the item's selected flag, and a folder icon that is hidden for the
 * root entry. Navigation rows show a favicon, title, subtitle and an end icon set by the item's
 * enabled flag.
 */
package app.bookmark.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bookmark.NavigationItem2
import app.browser.NavigationShortcuts
import app.ui.base.BaseViewHolder
import app.ui.binding.NavItemBinding
import app.ui.binding.SelectFolderItemBinding
import com.video.player.easy.downloader.R

/**
 * viewTag 0 is a folder row bound from BookmarkListItem, and 1 is a navigation row bound from
 * NavigationItem2; bind casts item to match.
 */
class FolderListViewHolder : BaseViewHolder {

    var viewTag: Int

    constructor(parent: ViewGroup, binding: SelectFolderItemBinding) : super(binding) {
        viewTag = 0
    }

    constructor(parent: ViewGroup, binding: NavItemBinding) : super(binding) {
        viewTag = 1
    }

    /**
     * The single-argument form inflates the folder layout and the form with viewType inflates the
     * navigation layout. Both inflate with attachToRoot false, so parent supplies only the context
     * and layout params.
     */
    constructor(parent: ViewGroup) : this(parent, SelectFolderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    constructor(parent: ViewGroup, viewType: Int) : this(parent, NavItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bind(item: Any) {
        when (viewTag) {
            0 -> {
                val listItem = item as BookmarkListItem
                val itemBinding = binding as SelectFolderItemBinding
                val bookmark = listItem.bookmark
                // FolderLoader builds the root entry with uuid "0", so only that row loses its
                // icon.
                val isSystemFolder = bookmark.uuid == "0"
                itemBinding.ivStart.visibility = if (isSystemFolder) View.GONE else View.VISIBLE
                itemBinding.ivStart.setImageResource(R.drawable.folder_01)
                itemBinding.tvContent.text = bookmark.name
                val selected = listItem.selected
                itemBinding.ivEnd.isSelected = selected
            }
            else -> {
                val navItem = item as NavigationItem2
                val itemBinding = binding as NavItemBinding
                val context = itemBinding.ivIcon.context
                val title = navItem.title
                val url = navItem.url

                // An empty title is replaced with a single space before it is passed as the icon
                // text.
                val iconText = if (title.isNotEmpty()) title else " "
                itemBinding.ivIcon.loadFavicon(
                    NavigationShortcuts.getThemeColor(context),
                    url,
                    iconText
                )
                // Titles longer than 255 characters are cut, so a 300-character title shows its
                // first 255; shorter titles are unchanged.
                val shortTitle = navItem.title.take(255)
                itemBinding.tvTop.text = shortTitle
                itemBinding.tvBom.text = navItem.subtitle
                val iconRes = if (navItem.enabled) R.drawable.icon_line_add else R.drawable.correct
                itemBinding.ivEnd.setImageResource(iconRes)
            }
        }
    }
}

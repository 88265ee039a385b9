/*
 * Binds one bookmark row in one of two layouts, fixed by which constructor built the holder: the
 * folder-binding constructor sets viewId 0 and the bookmark-binding one sets 1. bind casts each
 * item to BookmarkListItem and passes it to bindItem. bindItem reads the shared adapter for
 * favicon loading and for its select-mode flag. Every view it touches is set again on each bind,
 * so those views never keep the previous item's values.
 */
package app.bookmark.ui

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import app.ui.base.BaseViewHolder
import app.ui.binding.BookmarkItemBinding
import app.ui.binding.BookmarkSearchItemBinding as FolderItemBinding
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.navigation.RandomImageView
import kotlin.jvm.internal.Ref

class BookmarkItemViewHolder : BaseViewHolder {

    /**
     * 0 means the layout with a favicon, title and url; 1 means the list layout with a checkbox
     * and a more button. bindItem branches on it.
     */
    val viewId: Int
    val adapter: BookmarkListController

    constructor(
        adapter: BookmarkListController,
        binding: BookmarkItemBinding
    ) : super(binding) {
        viewId = 1
        this.adapter = adapter
    }

    constructor(
        adapter: BookmarkListController,
        binding: FolderItemBinding
    ) : super(binding) {
        viewId = 0
        this.adapter = adapter
    }

    override fun bind(item: Any) {
        bindItem(item as BookmarkListItem)
    }

    fun bindItem(item: BookmarkListItem) {
        var view: View
        when (viewId) {
            0 -> {
                val itemBinding = binding as FolderItemBinding
                val bookmark = item.bookmark
                BookmarkListController.loadFavicon(adapter,
                    itemBinding.ivStart, bookmark)
                itemBinding.tvTitle.text = bookmark.name
                itemBinding.tvUrl.text = bookmark.url
            }

            else -> {
                val itemBinding = binding as BookmarkItemBinding
                val ivMore = itemBinding.ivMore
                // A new LongRef is made on every bind, so the listener gets a value that starts at
                // 0 and that no earlier binding of this holder shares.
                val lastClickTime = Ref.LongRef()
                ivMore.setOnClickListener(BookmarkClickListener2(
                    lastClickTime,
                    adapter,
                    this,
                    item,
                    itemBinding,
                    0))
                val bookmark = item.bookmark
                val icon: RandomImageView = itemBinding.ivStart
                val content: TextView = itemBinding.tvContent
                // Folders get the folder drawable, no border, no favicon and a bold name. Other
                // types load a favicon with a border width of 1 and the regular typeface.
                if (bookmark.type == ItemType.FOLDER) {
                    icon.setBorderW(0)
                    icon.setEnableFavicon(false)
                    icon.setType(false)
                    icon.setImageResource(R.drawable.folder_01)
                    content.typeface = Typeface.DEFAULT_BOLD
                } else {
                    icon.setBorderW(1)
                    icon.setEnableFavicon(true)
                    icon.setType(true)
                    BookmarkListController.loadFavicon(adapter, icon, bookmark)
                    content.typeface = Typeface.DEFAULT
                }
                view = itemBinding.ivCb
                // In select mode the checkbox shows and the more button hides; outside it, the
                // reverse.
                view.visibility = if (!adapter.isSelectMode) View.GONE else View.VISIBLE
                view.isSelected = item.selected
                view = itemBinding.ivMore
                view.visibility = if (adapter.isSelectMode) View.GONE else View.VISIBLE
                content.text = bookmark.name
            }
        }
    }
}

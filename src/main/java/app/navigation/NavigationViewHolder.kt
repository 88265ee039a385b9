/*
 * Binds a navigation entry to its tile and wires its click and long-click listeners back to the
 * adapter. Two fixed keys get built-in icons and titles. Other entries show their title, and then
 * try, in order, the item's icon URL, an icon stored for its page URL, and finally a placeholder
 * icon with the title's first letter. When an image load starts, GlideLetterListener switches the
 * tile to the letter fallback if the load fails.
 */
package app.navigation

import android.view.View
import app.ui.actions.ActionClickListener
import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.widget.FrameLayout
import app.ui.list.BaseViewHolder
import com.bumptech.glide.Glide
import com.video.player.easy.downloader.R
import databinding.ItemNavigationViewBinding
import app.bookmark.NavigationItem2
import touch.ItemTouchViewHolder
import app.browser.ImageStorage
import app.browser.UrlUtils

class NavigationViewHolder(
    val adapter: NavigationAdapter,
    binding: ItemNavigationViewBinding
) : BaseViewHolder(binding), ItemTouchViewHolder {

    companion object {
        const val DEFAULT_KIND = 0
    }

    override fun bind(item: Any) {
        item as NavigationItem2
        // Listeners are set again on every bind, so a recycled view always acts on the holder and
        // position it now shows.
        itemView.setOnClickListener(
            ActionClickListener(
                4,
                adapter,
                this
            )
        )
        itemView.setOnLongClickListener(
            LongClickHandler(
                0,
                adapter,
                this
            )
        )
        val key = item.type
        val url = item.url


        val binding = target as ItemNavigationViewBinding
        val iconView = binding.ivIcon
        val layoutParams = iconView.layoutParams
        val layoutParams2 = layoutParams as FrameLayout.LayoutParams
        // 26dp is converted with the system display metrics and truncated; at density 2.0 this
        // gives 52 px, and at 2.625 it gives 68 px.
        layoutParams2.width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            26.0f,
            Resources.getSystem().displayMetrics
        ).toInt()
        layoutParams2.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            26.0f,
            Resources.getSystem().displayMetrics
        ).toInt()
        iconView.layoutParams = layoutParams2
        // The two fixed keys are compared as they stand and get their own icon, title and
        // background instead of the entry's data.
        if ("ergergerg" == key || "ioqiewoj" == key) {
            adapter.javaClass
            val context = binding.root.context
            if ("ergergerg" == key) {
                iconView.setImageResource(R.drawable.icon_add_face)
                binding.tvTitle.text = context.getString(R.string.FD_doc_more7)
                binding.flBg.setBackgroundResource(R.drawable.bg_navi_bg)
            } else if ("ioqiewoj" == key) {
                iconView.setImageResource(R.drawable.home_files_encryption)
                binding.tvTitle.text = context.getString(R.string.FD_Private_folder)
                binding.flBg.setBackgroundResource(R.drawable.bg_navi_bg)
            }
            // Fixed entries show the icon and never the letter.
            binding.tvFirstName.visibility = View.GONE
            binding.ivIcon.visibility = View.VISIBLE
        } else {
            val title = item.title
            val iconUrl = item.iconUrl
            if (!TextUtils.isEmpty(title)) {
                // Titles are cut to 255 characters. An empty title shows a single space.
                binding.tvTitle.text = title.take(255)
            } else {
                binding.tvTitle.text = " "
            }
            if (iconUrl != null && iconUrl.isNotEmpty()) {
                binding.tvFirstName.visibility = View.GONE
                binding.ivIcon.visibility = View.VISIBLE
                binding.flBg.setBackgroundResource(R.drawable.bg_navi_bg)
                // The method returns right after starting the load, so the letter fallback below
                // is applied only by the listener if the load fails.
                Glide.with(itemView.context).load(iconUrl).N(GlideLetterListener(title, this, item, 0)).into(binding.ivIcon)
                return
            }
            if (!TextUtils.isEmpty(url)) {
                // When there is no stored icon for the URL, binding falls through to the letter
                // fallback.
                val icon = ImageStorage.find(url)
                if (icon != null) {
                    val dataPath = icon.path
                    binding.tvFirstName.visibility = View.GONE
                    binding.ivIcon.visibility = View.VISIBLE
                    binding.flBg.setBackgroundResource(R.drawable.bg_navi_bg)
                    Glide.with(binding.ivIcon).load(dataPath).N(GlideLetterListener(title, this, item, 1)).into(binding.ivIcon)
                    return
                }
            }
            // The letter is drawn over the placeholder icon; both views are made visible, since
            // recycled tiles may have hidden one of them.
            val c = title.take(1)
            binding.tvFirstName.visibility = View.VISIBLE
            binding.ivIcon.visibility = View.VISIBLE
            binding.ivIcon.setImageResource(UrlUtils.getIconRes(item.iconIndex))
            binding.tvFirstName.text = c
        }
    }

}

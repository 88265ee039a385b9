/*
 * Binds one history row of HistoryAdapter in one of two layouts, chosen by the constructor that
 * built the holder. The date layout (kind 0) shows a day label and a divider, and the header
 * layout (kind 1) shows the entry's title, icon and more button. bind casts its item to
 * NavigationItem and passes it to bindItem, which switches on kind and casts binding to the
 * matching binding class. A holder must therefore be built with the constructor for the row type
 * it will show.
 */
package app.bookmark.ui

import android.graphics.drawable.GradientDrawable
import app.bookmark.NavigationItem
import app.ui.binding.BookmarkDateBinding
import app.ui.binding.BookmarkHeaderBinding
import app.ui.list.BaseViewHolder
import com.video.player.easy.downloader.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BookmarkRowViewHolder : BaseViewHolder {
    val owner: HistoryAdapter

    /**
     * 0 for date rows and 1 for header rows. It is set once by the constructor.
     */
    val kind: Int

    constructor(owner: HistoryAdapter, binding: BookmarkHeaderBinding) : super(binding) {
        this.owner = owner
        kind = 1
    }

    constructor(owner: HistoryAdapter, binding: BookmarkDateBinding) : super(binding) {
        this.owner = owner
        kind = 0
    }

    override fun bind(item: Any) {
        bindItem(item as NavigationItem)
    }

    fun bindItem(item: NavigationItem) {
        val itemBinding = binding
        when (kind) {
            0 -> {
                val dateBinding = itemBinding as BookmarkDateBinding
                val context = dateBinding.root.context
                val lastAccess = item.lastAccess
                // tvDate is written only when lastAccess is positive.
                if (lastAccess > 0) {
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    var formatted: String? = null
                    try {
                        val now = System.currentTimeMillis()
                        // Whole days come from integer division of the elapsed milliseconds by
                        // 86,400,000. For example, 30 hours ago gives 1 and shows yesterday, and
                        // 20 hours ago gives 0 and shows today. Division truncates toward zero, so
                        // a time up to a day ahead also gives 0. Only a time more than a day ahead
                        // is negative and shows the date, as do two or more days.
                        val daysDiff = (now - lastAccess) / (24 * 60 * 60 * 1000)
                        formatted = when {
                            daysDiff < 0 -> sdf.format(Date(lastAccess))
                            daysDiff < 1 -> context.getString(R.string.FD_doc_today)
                            daysDiff == 1L -> context.getString(R.string.FD_doc_yesterday)
                            else -> sdf.format(Date(lastAccess))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        formatted = sdf.format(Date(lastAccess))
                    }
                    // If formatting produced nothing, TimeUtils.millis2String with the same
                    // pattern is tried as a second source.
                    if (formatted.isNullOrEmpty()) {
                        formatted = com.blankj.utilcode.util.TimeUtils.millis2String(
                            item.lastAccess, "yyyy-MM-dd"
                        )
                    }
                    if (!formatted.isNullOrEmpty()) {
                        dateBinding.tvDate.setText(formatted)
                    }
                }
                // The divider line is hidden only at adapter position 0.
                dateBinding.vLine.visibility =
                    if (bindingAdapterPosition > 0) android.view.View.VISIBLE else android.view.View.GONE
            }

            else -> {
                val adapter = owner
                val headerBinding = itemBinding as BookmarkHeaderBinding
                headerBinding.root.context

                val clickState = androidx.emoji2.text.o_2.u(headerBinding.ivMore, "ivMore")
                // The more button's listener is set again on every bind, with the adapter, this
                // holder, the current item and the binding.
                headerBinding.ivMore.setOnClickListener(
                    BookmarkClickListener2(
                        clickState, adapter, this, item, headerBinding, 1
                    )
                )

                // A null or empty name shows a single space. Other names are cut to at most 255
                // characters.
                var name = item.name
                if (name.isNullOrEmpty()) {
                    name = " "
                } else {
                    name = name.take(255)
                }
                headerBinding.tvTitle.text = name

                val url = item.url
                val gd =
                    headerBinding.vIconBg.background as GradientDrawable

                // The icon source is chosen in order. A site found for parentId passes its title
                // to bindItemImage. Otherwise an entry without a URL uses bindHeadItem, and any
                // other entry loads by its URL.
                val site =
                    app.browser.ImageStorage.findSiteByUrl(item.parentId)
                if (site != null) {
                    adapter.bindItemImage(
                        headerBinding, site.title, headerBinding.ivStart, item, gd
                    )
                } else if (url.isNullOrEmpty()) {
                    HistoryAdapter.bindHeadItem(adapter, headerBinding, item, gd)
                } else {
                    adapter.bindItemImage(headerBinding, url, headerBinding.ivStart, item, gd)
                }
            }
        }
    }
}

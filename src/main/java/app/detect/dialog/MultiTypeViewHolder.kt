/*
 * Provides one RecyclerView view holder shared by 13 owners, each with its own primary constructor
 * that takes a specific owner and binding. Each constructor stores a viewType code from 0 to 12
 * and the owner, and some also attach a click listener. bind(obj) switches on viewType, then casts
 * the binding, the owner and the item back to the types that constructor used before it fills the
 * row. Codes 5, 10, 11 and 12 go through bindText, which switches on viewType a second time. An
 * owner must pass items of the type its branch expects, because a mismatch throws
 * ClassCastException. The MoreMenuAdapter path can inflate its own layout through the companion
 * helper.
 */
package app.detect.dialog

import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.actions.ActionClickListener
import app.ads2.DebouncedClickListener
import app.bookmark.PlaybackSettings
import app.bookmark.StatusCoded
import app.bookmark.menu.LanguageAdapter
import app.download.callbacks.PlayerTabAdapter as PlayerCategoryAdapter
import app.download.callbacks.WebSiteCategoryItem
import app.guide.GuideTabAdapter
import app.guide.GuideTabItem
import app.media.FileData
import app.playlist.PlaylistAdapter
import app.playlist.QuestionAdapter
import app.search.SearchAdapter
import app.search.SearchTagAdapter
import app.ui.binding.CompatLabelBinding
import app.ui.binding.CompatRowBinding
import app.ui.binding.CompatTextBinding
import app.ui.binding.ItemPlaylistBinding
import app.ui.binding.ItemQuestionBinding
import app.ui.binding.LanguageItemBinding
import app.ui.binding.MoreItemBinding
import app.ui.binding.PhotoPairBinding
import app.ui.binding.PlayerCategoryBinding
import app.ui.binding.SocialAppItemBinding
import app.ui.binding.WebSiteBinding
import base.BaseListAdapter
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.file.CategoryAdapter
import com.video.player.easy.downloader.ui.file.FileTagGroup
import com.video.player.easy.downloader.ui.file.FileTypeIcons
import com.video.player.easy.downloader.ui.file.PhotoBrowseAdapter as PhotoAdapter
import core.AppState
import file.types.AudioFileTypes
import java.io.File
import kotlin.jvm.internal.Ref
import locale.LanguageModel
import menu.MenuAdapter
import menu.MenuItem
import more.MoreMenuAdapter
import util.ViewFinder

class MultiTypeViewHolder : BaseViewHolder {

    companion object {
        const val DEFAULT_TYPE = 0

        // 加载 item_common_more 布局并查找必需的子 View
        private fun inflateMoreItem(parent: ViewGroup): MoreItemBinding {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_common_more, parent, false)
            // id always holds the last ID looked up, and the checks run in the order iv_start,
            // tv_content, v_line, so the exception below names the first view that was not found.
            var id = R.id.iv_start
            val ivStart = ViewFinder.findView(id, view) as AppCompatImageView?
            if (ivStart != null) {
                id = R.id.tv_content
                val tvContent = ViewFinder.findView(id, view) as AppCompatTextView?
                if (tvContent != null) {
                    id = R.id.v_line
                    val vLine = ViewFinder.findView(id, view)
                    if (vLine != null) {
                        // The inflated root is cast to ConstraintLayout, so the layout's root must
                        // be one or this line throws ClassCastException.
                        return MoreItemBinding(view as ConstraintLayout, ivStart, tvContent, vLine)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * The row height is taken from thumbHeight once here, and bind sets it again for every item.
     */
    constructor(adapter: VideoListAdapter, binding: CompatRowBinding) : super(binding) {
        viewType = 0
        owner = adapter
        val h = adapter.thumbHeight
        binding.content.layoutParams.height = h
    }

    constructor(adapter: DownloadSocialPresenter, binding: SocialAppItemBinding) : super(binding) {
        viewType = 1
        owner = adapter
        // Each listener gets a new Ref.LongRef, so no two holders share that long, and the
        // trailing integer is the action code handed to the listener.
        binding.rlRoot.setOnClickListener(
            ActionClickListener(Ref.LongRef(), adapter, this, adapter.activity, 3)
        )
    }

    constructor(adapter: PhotoAdapter, binding: PhotoPairBinding) : super(binding) {
        viewType = 2
        owner = adapter
    }

    constructor(adapter: CategoryAdapter, binding: PlayerCategoryBinding) : super(binding) {
        viewType = 3
        owner = adapter
        //设置 外部白色字体
        val colorWhite = adapter.activity.getColor(R.color.white)
        binding.category.setTextColor(colorWhite)
        // This sets the dark category background, and bind toggles its selected state for each
        // item.
        binding.background.setBackgroundResource(R.drawable.slt_bg_category_dark)
        binding.root.setOnClickListener(DebouncedClickListener(Ref.LongRef(), adapter.activity, this, 5))
    }

    constructor(adapter: PlaylistAdapter, binding: ItemPlaylistBinding) : super(binding) {
        viewType = 4
        owner = adapter
        binding.root.setOnClickListener(DebouncedClickListener(Ref.LongRef(), adapter.dialog, this, 7))
    }

    constructor(adapter: QuestionAdapter, binding: ItemQuestionBinding) : super(binding) {
        viewType = 5
        owner = adapter
        binding.root.setOnClickListener(DebouncedClickListener(Ref.LongRef(), adapter.dialog, this, 8))
    }

    constructor(adapter: GuideTabAdapter, binding: SocialAppItemBinding) : super(binding) {
        viewType = 6
        owner = adapter
        binding.rlRoot.setOnClickListener(
            ActionClickListener(Ref.LongRef(), adapter, this, adapter.activity, 7)
        )
    }

    constructor(adapter: PlayerCategoryAdapter, binding: PlayerCategoryBinding) : super(binding) {
        viewType = 7
        owner = adapter
        binding.root.setOnClickListener(DebouncedClickListener(Ref.LongRef(), adapter.fragment, this, 9))
    }

    constructor(adapter: MenuAdapter, binding: WebSiteBinding) : super(binding) {
        viewType = 8
        owner = adapter
    }

    constructor(adapter: LanguageAdapter, binding: LanguageItemBinding) : super(binding) {
        viewType = 9
        owner = adapter
        binding.root.setOnClickListener(
            ActionClickListener(Ref.LongRef(), this, adapter, adapter.owner, 8)
        )
    }

    constructor(adapter: SearchAdapter, binding: CompatTextBinding) : super(binding) {
        viewType = 10
        owner = adapter
    }

    constructor(adapter: SearchTagAdapter, binding: CompatLabelBinding) : super(binding) {
        viewType = 11
        owner = adapter
        // The background is applied once at creation, and bind never reapplies it, so only holders
        // created later pick up a changed backgroundRes.
        binding.textView.setBackgroundResource(adapter.backgroundRes)
    }

    constructor(adapter: MoreMenuAdapter, parent: ViewGroup, binding: MoreItemBinding) : super(binding) {
        viewType = 12
        owner = adapter
    }

    /**
     * Inflates item_common_more through inflateMoreItem and delegates to the three-argument
     * constructor, so a missing child view throws NullPointerException here, before the holder
     * exists.
     */
    constructor(adapter: MoreMenuAdapter, parent: ViewGroup) : this(adapter, parent, inflateMoreItem(parent))

    /**
     * owner is typed as a plain adapter; each branch casts it back to the adapter its constructor
     * received, and a wrong pairing throws ClassCastException.
     */
    val owner: androidx.recyclerview.widget.RecyclerView.Adapter<*>
    /**
     * Every constructor overwrites this with its own code. bind and bindText both branch on it, so
     * it must agree with the binding type and owner that the constructor stored.
     */
    var viewType: Int = DEFAULT_TYPE // 默认类型为 0
    override fun bind(obj: Any) {
        when (viewType) {
            0 -> { // VideoListAdapter
                val binding = binding as CompatRowBinding
                val thumbHeight = (owner as VideoListAdapter).thumbHeight
                // Re-reading thumbHeight on each bind makes a recycled row follow the adapter's
                // current value. Setting layoutParams.height alone does not schedule a new layout
                // pass, which is why requestLayout follows.
                binding.content.layoutParams.height = thumbHeight
                binding.content.requestLayout()
            }

            1 -> { // DownloadSocialPresenter
                val item = obj as PlatformItem
                // Observes the item's liveData with this holder as lifecycle owner and copies each
                // Boolean into the root view's selected state.
                item.liveData.observe(this) {
                    binding.root.isSelected = it
                }
                val binding = binding as SocialAppItemBinding
                binding.ivIcon.setImageResource(item.iconRes)
                binding.tvTitle.text = item.title
            }

            2 -> { // PhotoAdapter
                val binding = binding as PhotoPairBinding
                val file = obj as File
                binding.secondPhoto.setImageURI(Uri.fromFile(file))
            }

            3 -> { // CategoryAdapter
                val item = obj as FileTagGroup
                val position = bindingAdapterPosition
                val binding = binding as PlayerCategoryBinding
                binding.category.text = item.tag
                val adapter = owner as CategoryAdapter
                //更新选中/未选中状态
                adapter.selectedTag.let {
                    // A row counts as selected only when selectedTag equals the item's tag.
                    // Background and label always get the same state, so their selectors stay in
                    // step.
                    val isSameTag = it == item.tag
                    if (isSameTag){
                        binding.background.isSelected = true
                        binding.category.isSelected = true
                    }else{
                        binding.background.isSelected = false
                        binding.category.isSelected = false
                    }
                }

                val configs= adapter.activity
                //设置背景间距
                val lp = binding.background.layoutParams as ViewGroup.MarginLayoutParams
                val edgeMarginPx = configs.edgeMarginPx
                val marginPx = configs.itemMarginPx
                // Position 0 gets only the edge margin at its start. The last position gets the
                // item spacing at its start and the edge margin at its end, and middle rows get
                // only the spacing. With three tags: 0 → start edge, 1 → start spacing, 2 → start
                // spacing and end edge. With one tag, position 0 matches the first branch, so that
                // row gets no end edge margin. A position of -1, which bindingAdapterPosition
                // returns for a detached holder, falls to else.
                when (position) {
                    0 -> {
                        lp.marginStart  = edgeMarginPx
                        lp.marginEnd = 0
                        lp.topMargin = 0
                        lp.bottomMargin = 0
                    }
                    adapter.currentList.size - 1 -> {
                        lp.marginStart  = marginPx
                        lp.marginEnd = edgeMarginPx
                        lp.topMargin = 0
                        lp.bottomMargin = 0
                    }
                    else -> {
                        lp.marginStart  = marginPx
                        lp.marginEnd = 0
                        lp.topMargin = 0
                        lp.bottomMargin = 0
                    }
                }
            }

            4 -> { // PlaylistAdapter
                val item = obj as StatusCoded
                val playlistBinding = this.binding as ItemPlaylistBinding
                val dialog = (owner as PlaylistAdapter).dialog
                // run makes the dialog the receiver, so peekHeight and videoPath below are read
                // from the dialog.
                dialog.run {
                    val position = bindingAdapterPosition
                    // Items of StatusCoded types other than PlaybackSettings and FileData match
                    // neither branch, so their rows keep whatever the previous bind set.
                    if (item is PlaybackSettings) {
                        // 加载缩略图
                        val m3u8 = item.m3u8Item
                        // Thumbnail source order: an m3u8 item's thumb, or the m3u8 icon when that
                        // thumb is null or empty. Failing that, the music icon when summary is one
                        // of the listed audio extensions. Otherwise Glide loads subtitle. The
                        // playing marker shows when videoPath equals subtitle or filePath.
                        if (m3u8 != null) {
                            val thumb = m3u8.thumb
                            if (thumb.isNullOrEmpty()) {
                                playlistBinding.thumb.setImageResource(FileTypeIcons.iconFor("m3u8"))
                            } else {
                                // The single-value override sizes both width and height to
                                // peekHeight.
                                Glide.with(playlistBinding.thumb).load(thumb)
                                    .override(peekHeight).placeholder(R.drawable.default_movie2)
                                    .centerCrop().into(playlistBinding.thumb)
                            }
                        } else if (item.summary in AudioFileTypes.audioExtensions) {
                            val id = R.drawable.music_no
                            playlistBinding.thumb.setImageResource(id)
                        } else {
                            Glide.with(playlistBinding.thumb).load(item.subtitle) // 视频路径作为缩略图
                                .placeholder(R.drawable.default_movie2).centerCrop()
                                .into(playlistBinding.thumb)
                        }
                        // 正在播放
                        playlistBinding.lotPlaying.visibility =
                            if (videoPath == item.subtitle || videoPath == item.filePath) View.VISIBLE else View.GONE

                        val title = item.title
                        playlistBinding.title.text = title
                        // Both item branches format duration with the same PlaylistAdapter helper.
                        val duration = PlaylistAdapter.formatDuration(item.duration)
                        playlistBinding.duration.text = duration
                    } else if (item is FileData) {
                        // 加载缩略图,分辨音频/视频
                        if (item.type == 2 /* AUDIO*/) {
                            val id = R.drawable.music_no
                            playlistBinding.thumb.setImageResource(id)
                        } else {
                            val context = playlistBinding.thumb
                            val maxThumbSize = this.peekHeight
                            // A non-empty description is loaded as the thumbnail instead of path.
                            // Either request is capped to a peekHeight square, and the playing
                            // marker compares only path with videoPath.
                            if (item.description.isNullOrEmpty()) {
                                Glide.with(context).load(item.path)
                                    .placeholder(R.drawable.default_movie2).centerCrop()
                                    .override(maxThumbSize, maxThumbSize)
                                    .into(playlistBinding.thumb)
                            } else {
                                val load = Glide.with(context).load(item.description)
                                load.placeholder(R.drawable.default_movie2).centerCrop()
                                    .override(maxThumbSize, maxThumbSize)
                                    .into(playlistBinding.thumb)
                            }
                        }
                        // 正在播放
                        playlistBinding.lotPlaying.visibility =
                            if (videoPath == item.path) View.VISIBLE else View.GONE
                        val title = item.fileName
                        playlistBinding.title.text = title
                        val duration = PlaylistAdapter.formatDuration(item.duration)
                        playlistBinding.duration.text = duration
                    }
                }
            }

            5 -> { // QuestionAdapter
                val item = obj as String
                bindText(item)
            }

            6 -> { // GuideTabAdapter
                val item = obj as GuideTabItem
                val binding = binding as SocialAppItemBinding
                binding.ivIcon.setImageResource(item.iconRes)
                binding.tvTitle.text = item.title
            }

            7 -> { // PlayerCategoryAdapter
                val item = obj as WebSiteCategoryItem
                val position = bindingAdapterPosition
                val binding = binding as PlayerCategoryBinding
                binding.category.text = item.tag
                val adapter = owner as PlayerCategoryAdapter
                //更新选中/未选中状态
                adapter.selectedName.let {
                    val isSameTag = it == item.tag
                    if (isSameTag){
                        binding.background.isSelected = true
                        binding.category.isSelected = true
                    }else{
                        binding.background.isSelected = false
                        binding.category.isSelected = false
                    }
                }

                val configs= adapter.fragment
                //设置背景间距
                val lp = binding.background.layoutParams as ViewGroup.MarginLayoutParams
                // Here the fragment's marginPx is the outer edge margin and paddingPx the spacing
                // between rows. The position rules match the CategoryAdapter branch, including the
                // single-item case.
                val edgeMarginPx = configs.marginPx
                val marginPx = configs.paddingPx
                when (position) {
                    0 -> {
                        lp.marginStart  = edgeMarginPx
                        lp.marginEnd = 0
                        lp.topMargin = 0
                        lp.bottomMargin = 0
                    }
                    adapter.currentList.size - 1 -> {
                        lp.marginStart  = marginPx
                        lp.marginEnd = edgeMarginPx
                        lp.topMargin = 0
                        lp.bottomMargin = 0
                    }
                    else -> {
                        lp.marginStart  = marginPx
                        lp.marginEnd = 0
                        lp.topMargin = 0
                        lp.bottomMargin = 0
                    }
                }
            }

            8 -> { // MenuAdapter
                val item = obj as MenuItem
                val position = bindingAdapterPosition
                val binding = this.binding as WebSiteBinding
                // 绑定默认View: 标题文本
                binding.title.text = item.text
                // 绑定默认View: 图标资源
                val iconView = binding.icon
                // An iconRes of 0 means the item has no icon, and GONE removes the icon view from
                // the layout.
                if (item.iconRes != 0) {
                    iconView.setImageResource(item.iconRes)
                    iconView.visibility = View.VISIBLE
                } else {
                    iconView.visibility = View.GONE
                }
                //调用adapter的实例查看当前 坐标position是否有效,(-1无效状态,所有的indicator都会隐藏)(否则有效,仅选中项有效状态,选中项绑定可见,其它项绑定隐藏)
                val selectedIndex = (owner as MenuAdapter).selectedIndex
                val indicatorView = binding.indicator
                // Unselected rows use INVISIBLE, which keeps the indicator's space so titles stay
                // aligned while one row is selected. GONE is used only when selectedIndex is -1.
                if (selectedIndex != -1) {
                    if (selectedIndex == position) {
                        indicatorView.visibility = View.VISIBLE
                    } else {
                        indicatorView.visibility = View.INVISIBLE
                    }
                } else {
                    indicatorView.visibility = View.GONE
                }
            }

            9 -> { // LanguageAdapter
                val item = obj as LanguageModel
                val adapter = owner as LanguageAdapter
                // 绑定默认View
                this.binding.let {
                    val binding = it as LanguageItemBinding
                    //显示内容和指示器状态
                    binding.text.text = item.displayName // 绑定默认View: 语言显示名称
                    //调用adapter的实例查看当前 坐标position是否为 selectedPosition,(是则绑定可见否则不可见)
                    val isIndicatorVisibility = bindingAdapterPosition == adapter.selectedPosition
                    val indicatorView = binding.indicator
                    indicatorView.visibility = if (isIndicatorVisibility) {
                        View.VISIBLE
                    } else View.GONE
                    val vLine = binding.vLine
                    //尾项隐藏
                    vLine.visibility = if (adapter.itemCount - 1 == bindingAdapterPosition) {
                        View.GONE
                    } else View.VISIBLE

                }
            }

            // Search rows (10) and tag rows (11) both hand the String item to bindText, which
            // picks its branch from viewType again.
            10, 11 -> {
                val item = obj as String
                bindText(item)
            }

            else -> {
                // The only other code set by a constructor is 12 (MoreMenuAdapter), which reaches
                // bindText's else branch.
                val item = obj as String
                bindText(item)
            }
        }
    }

    /**
     * Fills text-only rows. The branch comes from viewType, not from the item, so the same String
     * renders differently for each owner.
     */
    fun bindText(item: String) {
        when (viewType) {
            5 -> { // QuestionAdapter
                val adapter = owner as QuestionAdapter
                val binding = binding as ItemQuestionBinding
                binding.text.text = item
                // The divider is hidden only on the last row. With itemCount 4, the row at
                // position 3 hides it and positions 0 to 2 show it.
                binding.vLine.visibility = if (adapter.itemCount - 1 == bindingAdapterPosition) {
                    View.GONE
                } else View.VISIBLE
            }

            10 -> { // 搜索高亮
                val textView = (binding as CompatTextBinding).textView
                val adapter = owner as SearchAdapter
                val query = adapter.state.query
                // 构建 SpannableStringBuilder
                val spannable = SpannableStringBuilder(item)
                // indexOf is case-sensitive and returns only the first match, so only that
                // occurrence is styled. Example: item "video player" with query "play" gives start
                // 6 and end 10, and both spans cover that range.
                val start = spannable.indexOf(query)
                if (start >= 0) {
                    val end = start + query.length
                    if (end <= item.length) { // 确保范围有效
                        spannable.setSpan(
                            StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannable.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    AppState.appContext, R.color.c5
                                )
                            ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                textView.text = spannable
            }

            11 -> {
                val binding = binding as CompatLabelBinding
                binding.textView.text = item
            }

            else -> {
                val adapter = owner as MoreMenuAdapter
                val binding = binding as MoreItemBinding
                // When the label has no entry in iconMap, setImageResource is skipped and ivStart
                // keeps the image it already had.
                val id = adapter.iconMap.value[item]
                id?.let {
                    binding.ivStart.setImageResource(id)
                }
                binding.tvContent.text = item
                // Like the question rows, only the row at itemCount - 1 hides its divider.
                binding.vLine.visibility = if (bindingAdapterPosition != adapter.itemCount - 1) {
                    View.VISIBLE
                } else View.GONE
            }
        }

    }

}

/*
 * Binds one DownloadItem row of the detect dialog's list. The constructor wires listeners and a
 * resolution adapter once per holder, and bind refreshes every view from the item whenever the row
 * is shown. bind reuses that adapter by casting rvReso.adapter, so it relies on the constructor's
 * setup. If data is not a DownloadItem, nothing changes.
 */
package app.detect.dialog

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.actions.ResolutionClickListener
import app.bookmark.ui.EditClickListener
import app.browser.ImageStorage
import app.browser.UrlUtils
import app.json.JsonUtils
import app.media.parse2.DownloadItem
import app.ui.base.BaseViewHolder
import app.ui.binding.ItemVideoListBinding
import com.bumptech.glide.Glide
import com.video.player.easy.downloader.R
import kotlin.jvm.internal.Ref

class VideoItemViewHolder(
    val adapter: VideoListAdapter, binding: ItemVideoListBinding
) : BaseViewHolder(binding) {
    /**
     * Each listener gets its own LongRef, so the row, resolution label, pause button and edit
     * button keep separate 500 ms tap windows. Row taps use mode 0 (toggle selection) and pause
     * taps use mode 1 (URL lookup).
     */
    init {
        // 设置点击事件监听器
        itemView.setOnClickListener(DebouncedClickListener2(Ref.LongRef(), adapter, this, adapter.dialog, 0))

        // 初始化分辨率适配器
        val resolutionAdapter = ResolutionAdapter(adapter.dialog)

        // 设置布局管理器和适配器
        val layoutManager = GridLayoutManager(adapter.dialog.activity, 4)
        // Four resolution chips per row; the adapter set here is the one bind later casts back and
        // fills.
        binding.rvReso.apply {
            this.layoutManager = layoutManager
            this.adapter = resolutionAdapter

        }

        // 设置分辨率点击事件
        val lastResolutionClickTime = Ref.LongRef()
        binding.tvResolution.setOnClickListener(
            ResolutionClickListener(lastResolutionClickTime, adapter, this, binding, 2)
        )

        // 设置暂停按钮的点击事件
        binding.ivPause.setOnClickListener(DebouncedClickListener2(Ref.LongRef(), adapter, this, adapter.dialog, 1))

        // 设置编辑按钮的点击事件
        binding.ivEdit.setOnClickListener(
            EditClickListener(
                Ref.LongRef(),
                binding,
                adapter.dialog,
                adapter,
                this,
                2
            )
        )
    }

    /**
     * When url is null, only the check mark is updated.
     */
    override fun bind(data: Any) {
        val binding = binding as ItemVideoListBinding
        // 检查数据类型是否为 DownloadItem
        if (data !is DownloadItem) return
        val item = data

        // 获取 URL
        val url = item.url

        // 设置选中状态
        binding.ivCheck.isSelected = item.isChecked

        // 检查 URL 是否存在
        if (url != null) {
            // 获取详细信息列表
            val details = item.resolutions ?: arrayListOf()

            // 根据详细信息列表的大小更新 UI
            when {
                // A null resolutions list is treated as empty, which hides both the label and the
                // chip list.
                details.isEmpty() -> {
                    binding.rvReso.visibility = View.GONE
                    binding.tvResolution.visibility = View.GONE
                }

                // A single resolution shows only the label, in t4 colour and stroke, with an arrow
                // that follows expanded; there is no chip list to open.
                details.size == 1 -> {
                    // 只有一个分辨率
                    binding.rvReso.visibility = View.GONE
                    binding.tvResolution.visibility = View.VISIBLE
                    binding.tvResolution.setTextColor(
                        com.google.gson.internal.e_2.m().getColor(R.color.t4)
                    )
                    if (!item.expanded) {
                        binding.tvResolution.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, R.drawable.icon_line_arrow_lower_small_8_t4, 0
                        )
                    } else {
                        binding.tvResolution.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, R.drawable.icon_line_arrow_upper_small_8_t4, 0
                        )
                    }
                    binding.tvResolution.setBackgroundResource(R.drawable.bg_stroke1_c4_r4)
                    if (details[0].resolution != 0) {
                        binding.tvResolution.text = "${details[item.resolutionIndex].resolution}P"
                        binding.tvResolution.visibility = View.VISIBLE
                    } else {
                        binding.tvResolution.visibility = View.GONE
                    }
                }

                else -> {
                    // 多个分辨率
                    details.sortBy { it.resolution }
                    // The sort above reorders item.resolutions in place, because details is the
                    // item's own list, so resolutionIndex points into ascending order. With 720,
                    // 360 and 1080, index 2 is the 1080 entry.
                    if (item.expanded) {
                        binding.rvReso.visibility = View.VISIBLE
                    } else {
                        binding.rvReso.visibility = View.GONE
                    }
                    if (details[0].resolution != 0) {
                        binding.tvResolution.text = "${details[0].resolution}P"
                        binding.tvResolution.visibility = View.VISIBLE
                    } else {
                        binding.tvResolution.visibility = View.GONE
                    }

                    val resolutionAdapter = binding.rvReso.adapter as ResolutionAdapter
                    // 更新分辨率列表并设置选中项
                    resolutionAdapter.submitList(ArrayList(details))  // 确保传递新的列表副本
                    // Submitting a copy keeps the chip adapter's list apart from later in-place
                    // sorts. The copy holds the same objects, so selectedItem matches one of its
                    // chips.
                    resolutionAdapter.selectedItem = details[item.resolutionIndex]
                    binding.tvResolution.visibility = View.VISIBLE
                    binding.tvResolution.setTextColor(
                        com.google.gson.internal.e_2.m().getColor(R.color.c5)
                    )
                    if (!item.expanded) {
                        binding.tvResolution.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, R.drawable.icon_line_arrow_lower_small_8, 0
                        )
                    } else {
                        binding.tvResolution.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, R.drawable.icon_line_arrow_upper_small_8, 0
                        )
                    }
                    binding.tvResolution.setBackgroundResource(R.drawable.bg_stroke1_c5_r4)
                    // The label ends on the selected resolution, for example 720P when
                    // resolutionIndex points at the 720 entry.
                    binding.tvResolution.text = "${details[item.resolutionIndex].resolution}P"
                }

            }

            // 设置加载状态显示
            if (item.progress == -1 || item.progress == 100) {
                // Progress of -1 or 100 counts as not downloading: the check box and settings icon
                // show, and progress and pause hide. These are items a row tap can toggle. Any
                // other value shows the bar at that value.
                binding.ivSetting.visibility = View.VISIBLE
                binding.ivOk.visibility = View.GONE
                binding.progress.visibility = View.GONE
                binding.ivPause.visibility = View.GONE
                binding.ivCheck.visibility = View.VISIBLE
                binding.end.visibility = View.INVISIBLE
            } else {
                binding.ivSetting.visibility = View.GONE
                binding.ivOk.visibility = View.GONE
                binding.progress.visibility = View.VISIBLE
                binding.ivPause.visibility = View.VISIBLE
                binding.progress.setProgress(item.progress)
                binding.ivCheck.visibility = View.GONE
                binding.end.visibility = View.VISIBLE
            }

            // 设置暂停状态的图标
            if (item.state == 3 || item.state == 9) {
                binding.ivPause.setImageResource(R.drawable.play)
            } else {
                binding.ivPause.setImageResource(R.drawable.suspend)
            }

            // 设置标题
            binding.tvTitle.text = item.title ?: (item.fileName ?: UrlUtils.getDecodedFileName(url)).ifEmpty {
                // The fallback applies only when fileName or the decoded URL name is empty.
                // Because ifEmpty binds tighter than the elvis, a non-null title is used even when
                // empty.
                item.fallbackTitle
            }

            // 设置描述信息
            item.size.takeIf { it != 0L }?.let {
                // A size of 0 hides the description instead of showing it.
                binding.tvDesc.text = com.facebook.applinks.b_2.j(it)
                binding.tvDesc.visibility = View.VISIBLE
            } ?: run {
                binding.tvDesc.visibility = View.GONE
            }

            // 设置时长
            item.duration.takeIf { it != 0.0 }?.let {
                binding.tvDuring.visibility = View.VISIBLE
                // Duration is scaled by 1000 before formatting, so 90.5 becomes 90500.
                binding.tvDuring.text = JsonUtils.formatDuration((item.duration * 1000).toLong())
            } ?: run {
                binding.tvDuring.visibility = View.GONE
            }

            // A thumbnail URL on the item wins. Otherwise the path stored in
            // ImageStorage.pathByUrl under the item's URL is used, and with neither the row shows
            // default_movie.
            val thumb = item.thumbnail
            if (thumb.isNullOrEmpty()) {
                val localthumb = ImageStorage.pathByUrl[item.url]
                if (localthumb != null) {
                    if (localthumb.startsWith("file:///")) {
                        Glide.with(binding.root.context)
                            .load(Uri.parse(localthumb))
                            .override(adapter.thumbWidth, adapter.thumbWidth)
                            .c()
                            .s(R.drawable.default_movie)
                            .N(ImageLoadListener(0))
                            .into(binding.ivIcon)
                    } else {
                        Glide.with(binding.ivIcon).load(localthumb)
                            .override(adapter.thumbWidth, adapter.thumbWidth)
                            .c()
                            .s(R.drawable.default_movie).into(binding.ivIcon)
                    }
                } else {
                    binding.ivIcon.setImageResource(R.drawable.default_movie)
                }

            } else {
                Glide.with(binding.ivIcon).load(item.thumbnail)
                    .override(adapter.thumbWidth, adapter.thumbWidth)
                    .c()
                    .s(R.drawable.default_movie).into(binding.ivIcon)

            }

        }
    }


}

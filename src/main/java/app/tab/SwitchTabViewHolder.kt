package app.tab

import android.graphics.BitmapFactory
import app.ui.binding.NativeAdapter
import app.ui.list.BaseViewHolder
import app.screenshot.ScreenshotEntry
import com.video.player.easy.downloader.R
import java.io.File
import java.util.Objects
import kotlin.jvm.internal.Ref

/**
 * Displays one tab card. In init it wires the close button and the card body to their own debounce
 * listeners. In bind it shows the entry's title, highlights the card matching
 * adapter.selectedItem, and picks a thumbnail source.
 */
class SwitchTabViewHolder(
    private val adapter: TabAdapter,
    binding: NativeAdapter
) : BaseViewHolder(binding) {

    init {
        val flClose = binding.flClose
        // Each button gets its own LongRef, so a close click does not block a following open
        // click, and the reverse.
        val lastClickClose = Ref.LongRef()
        val closeHost = adapter.activity
        flClose.setOnClickListener(
            ClickDebounceListener(
                lastClickClose,
                closeHost,
                this
            )
        )

        val rlContainer = binding.rlContainer
        val lastClickContainer = Ref.LongRef()
        val containerHost = adapter.activity
        rlContainer.setOnClickListener(
            ClickDebounceListener(
                lastClickContainer,
                this,
                containerHost
            )
        )
    }

    override fun bind(item: Any) {
        val entry = item as ScreenshotEntry
        val itemBinding = binding as NativeAdapter

        itemBinding.tvTitle.text = entry.title

        val isSelected = entry == adapter.selectedItem
        val slt = itemBinding.slt
        if (isSelected) slt.isSelected = true else slt.isSelected = false

        val ivCapture = itemBinding.ivCapture
        val host = adapter.activity

        // shotId -5 marks the home entry that SwitchTabLoader adds, which uses the activity's
        // default home bitmap. In private mode the bitmap held on the entry is used, and in other
        // cases a screenshot file is read.
        if (entry.shotId == -5) {
            ivCapture.setImageBitmap(host.defaultHomeBitmap)
        } else if (host.showingPrivate) {
            ivCapture.setImageBitmap(entry.thumbnail)
        } else {
            val dir = com.google.gson.internal.e_2.k().filesDir.absolutePath
            // For shotId 7 the path is the files directory followed by "BUNDLE_SHOT_7".
            val path = "$dir${File.separator}BUNDLE_SHOT_${entry.shotId}"
            val file = File(path)
            if (file.exists()) {
                // Decoded bitmaps are cached by absolute path, so each file is decoded at most
                // once while the cache keeps its entry.
                val cache = host.screenshotCache
                val existing = cache[file.absolutePath]
                if (existing == null) {
                    val decoded = BitmapFactory.decodeFile(file.absolutePath)
                    cache[file.absolutePath] = decoded
                    Objects.toString(decoded)
                    ivCapture.setImageBitmap(decoded)
                } else {
                    Objects.toString(cache[file.absolutePath])
                    ivCapture.setImageBitmap(cache[file.absolutePath])
                }
            } else {
                // A missing screenshot file shows this placeholder drawable.
                ivCapture.setImageResource(R.drawable.bg_c2_r14_bottom)
            }
        }
    }
}

/*
 * Shows a confirmation dialog before a download. initData stores the name, page url, size,
 * duration, redownload flag, resolution list and callback, and it must run before the views are
 * built, because initViews and populateViews read those fields. initViews wires the four buttons
 * and, for two or more resolutions, sorts them into a grid. populateViews fills in the name, size,
 * duration, tip and thumbnail. On confirm the dialog closes and passes onConfirm a file name plus
 * the chosen DownloadItem or null; a positive stored pref value swaps the clPro panel for
 * btnConfirm.
 */
package app.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import app.browser.ImageStorage
import app.browser.PrefsStore
import app.browser.UrlUtils
import app.util.DensityUtils
import app.event.StateChangedEvent
import app.playlist.PlaylistAdapter
import app.media.parse2.DownloadConfig
import app.media.parse2.DownloadItem
import app.sort.SortComparator
import app.ui.binding.DownloadTipDialogBinding
import com.bumptech.glide.Glide
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.file.BrowserLauncher
import file.types.ImageFileTypes
import file.types.VideoFileTypes
import ui.dialog.BaseBindingDialog
import java.io.File

class DownloadTipsDialog : BaseBindingDialog<DownloadTipDialogBinding>() {

    /**
     * Read once, on first use, as true when the stored int under that key is above zero; a later
     * pref change is picked up by onResume, not by this value.
     */
    private val isVipEnabled: Boolean by lazy {
        PrefsStore.getInt("WisqCNYCNg", 0) > 0
    }
    var url: String? = null
    private var title: String? = null
    /**
     * initData fills this with addAll, so a second call appends instead of replacing; initViews
     * sorts it in place when it holds two or more items.
     */
    private val resolutions = ArrayList<DownloadItem>()
    private var fileSize: Long = 0L
    private var duration: Long = 0L
    private var message: String? = null
    private var isRedownload: Boolean = false
    private var onConfirm: ((String, DownloadItem?) -> Unit)? = null
    /**
     * Set to true by initViews when a multi-resolution grid is shown without the pro flag; nothing
     * here resets it.
     */
    var vipMode: Boolean = false

    companion object {
        const val DEFAULT_INDEX: Int = 0
        // The dialog's listeners (FileDownloadDialog callers) reach its binding and confirm step here.
        fun getBinding(dialog: DownloadTipsDialog) = dialog.getBinding()
        fun confirmSelection(dialog: DownloadTipsDialog) = dialog.confirmSelection()
    }

    /**
     * Throws if the binding is null, for example when it is used outside the dialog's view
     * lifetime.
     */
    private fun getBinding(): DownloadTipDialogBinding = binding!!

    /**
     * Dismisses first, then joins the trimmed tvName text and the extension of a path. Example:
     * tvName "clip " with a stream url ending in v.mp4 gives "clip.mp4"; a path with no dot gives
     * just "clip". When the needed path is null, onConfirm is not called.
     */
    private fun confirmSelection() {
        dismissAllowingStateLoss()
        if (resolutions.isNotEmpty()) {
            when (resolutions.size) {
                1 -> {
                    val selectedItem = resolutions[0]
                    // With one resolution there is no grid, so that item is used directly; if both
                    // its streamUrl and the title are null, the method returns without a callback.
                    var extension = File(selectedItem.streamUrl ?: title ?: return).extension
                    val fileName = if (extension.isEmpty()) {
                        getBinding().tvName.text.toString().trim()
                    } else {
                        getBinding().tvName.text.toString().trim() + "." + extension
                    }
                    onConfirm?.invoke(fileName, selectedItem)
                }
                else -> {
                    // With several resolutions the adapter's selection decides; initViews presets
                    // it to the first sorted item, and a selection without a streamUrl produces no
                    // callback.
                    val selectedItem = (getBinding().rvReso.adapter as ResolutionAdapter).selectedItem
                    if (selectedItem?.streamUrl != null) {
                        var extension = File(selectedItem.streamUrl!!).extension
                        val fileName = if (extension.isEmpty()) {
                            getBinding().tvName.text.toString().trim()
                        } else {
                            getBinding().tvName.text.toString().trim() + "." + extension
                        }
                        onConfirm?.invoke(fileName, (getBinding().rvReso.adapter as ResolutionAdapter).selectedItem)
                    }
                }
            }
        } else {
            // With no resolutions the extension comes from the title, and null is passed as the
            // item.
            var extension = File(title ?: return).extension
            val fileName = if (extension.isEmpty()) {
                getBinding().tvName.text.toString().trim()
            } else {
                getBinding().tvName.text.toString().trim() + "." + extension
            }
            onConfirm?.invoke(fileName, null)
        }
    }

    /** Reloads the thumbnail once the page icon for [url] is cached. */
    fun refreshFileName() = loadThumbnail()

    /**
     * Chooses the icon by the title's extension: image types load the page url itself through
     * Glide at 32dp, video types load a cached thumbnail, and all others get BrowserLauncher's
     * icon for that extension.
     */
    private fun loadThumbnail() {
        val ext = UrlUtils.getExtensionIfValid(title ?: "")
        when {
            ImageFileTypes.imageExtensions.contains(ext) -> {
                Glide.with(getBinding().ivIcon).load(url)
                    .override(DensityUtils.dpToPx(32f))
                    .placeholder(R.drawable.document_jpg).centerCrop().into(getBinding().ivIcon)
            }
            VideoFileTypes.videoExtensions.contains(ext) -> {
                // Fall back to the thumbnail of a task registered for this page
                val cachedThumb = ImageStorage.uriByUrl[url] ?: run {
                    val page = url
                    if (page.isNullOrEmpty()) null else {
                        val tasks = DownloadConfig.tasks.entries
                        var best: String? = null
                        // Only a key exactly equal to the page url counts, and the loop stops at
                        // the first such task that has a non-null thumbnailUrl.
                        for ((key, task) in tasks) {
                            val thumb = if (key == page) task.thumbnailUrl else null
                            if (thumb != null) { best = thumb; break }
                        }
                        best
                    }
                }
                if (cachedThumb != null) {
                    Glide.with(getBinding().ivIcon).load(cachedThumb)
                        .override(DensityUtils.dpToPx(32f))
                        .placeholder(R.drawable.default_movie).centerCrop().into(getBinding().ivIcon)
                } else {
                    // With no thumbnail at all, the default movie drawable is set directly,
                    // without Glide.
                    getBinding().ivIcon.setImageResource(R.drawable.default_movie)
                }
            }
            else -> getBinding().ivIcon.setImageResource(BrowserLauncher.iconFor(ext))
        }
    }

    /**
     * Resets message to empty, which keeps tvTitle hidden in populateViews. The untyped callback
     * is cast to (String, DownloadItem?) -> Unit, so it has to accept a String name and a
     * DownloadItem or null.
     */
    fun initData(fileName: String, page: String, size: Long, duration: Long, redownload: Boolean, resolutions: List<DownloadItem>?, onConfirm: ((Any, Any?) -> Unit)?) {
        this.message = ""
        this.title = fileName
        this.url = page
        this.fileSize = size
        this.duration = duration
        this.isRedownload = redownload
        this.onConfirm = onConfirm as ((String, DownloadItem?) -> Unit)?
        if (resolutions != null) this.resolutions.addAll(resolutions)
    }

    override fun onResume() {
        super.onResume()
        try {
            // If btnConfirm is still hidden, the pref is re-read, and a positive value shows
            // btnConfirm and hides clPro; any exception here, including one from a null binding,
            // is swallowed.
            if (getBinding().btnConfirm.visibility != View.VISIBLE) {
                if (PrefsStore.getInt("WisqCNYCNg", 0) > 0) {
                    getBinding().btnConfirm.visibility = View.VISIBLE
                    getBinding().clPro.visibility = View.GONE
                }
            }
        } catch (e: Exception) { }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DownloadTipDialogBinding {
        return DownloadTipDialogBinding.inflate(inflater)
    }

    override fun initViews() {
        // The code value selects the action: 0 confirms, 1 opens the premium dialog, 2 is the free
        // download and 3 edits the name. The v and dialog fields are only held, and only case 1
        // calls through dialog.
        data class DownloadClickListener(val v: View, val dialog: DownloadTipsDialog, val code: Int) : View.OnClickListener {
            override fun onClick(p0: View) {
                when (code) {
                    0 -> {
                        confirmSelection()
                    }

                    1 -> {
                        dialog.dismissAllowingStateLoss()
                        val ctx = requireActivity()
                        // The dialog is dismissed before the premium dialog opens, and the clicked
                        // view is passed along to it.
                        DownloadConfig.showPremiumDialog(ctx, p0, "", "")
                    }

                    2 -> {
                        dismissAllowingStateLoss()
                        // Skips the grid selection and the extension handling: the raw title and
                        // the first item go to onConfirm, and with several items that is the first
                        // one after sorting.
                        onConfirm?.invoke(title ?: return, resolutions[0])
                    }

                    3 -> {
                        // Copies the shown name into editTag and puts it in place of tvName and
                        // the pencil icon.
                        getBinding().editTag.setText(getBinding().tvName.text)
                        getBinding().editTag.visibility = View.VISIBLE
                        getBinding().ivEdit.visibility = View.GONE
                        getBinding().tvName.visibility = View.GONE
                    }
                }
            }
        }

        getBinding().btnConfirm.setOnClickListener(DownloadClickListener(getBinding().btnConfirm, this, 0))
        getBinding().tvVip.setOnClickListener(DownloadClickListener(getBinding().tvVip, this, 1))
        getBinding().tvFreeDownload.setOnClickListener(DownloadClickListener(getBinding().tvFreeDownload, this, 2))
        getBinding().ivEdit.setOnClickListener(DownloadClickListener(getBinding().ivEdit, this, 3))
        // The name typed in editTag (shown by the pencil in place of tvName) is the one confirmSelection reads.
        getBinding().editTag.doAfterTextChanged { getBinding().tvName.setText(it) }

        when {
            // With zero or one resolution the grid and its label stay hidden and the method
            // returns early, so btnConfirm and clPro keep their layout visibility and vipMode
            // stays false.
            this.resolutions.isEmpty() -> {
                getBinding().rvReso.visibility = View.GONE
                getBinding().tvResolution.visibility = View.GONE
                return
            }
            this.resolutions.size == 1 -> {
                getBinding().rvReso.visibility = View.GONE
                getBinding().tvResolution.visibility = View.GONE
                return
            }
            this.resolutions.size > 1 -> {
                // The first item after this sort becomes the adapter's default selection below.
                this.resolutions.sortWith(SortComparator(10))
            }
        }

        getBinding().rvReso.visibility = View.VISIBLE
        val adapter = ResolutionAdapter(this)
        val grid = GridLayoutManager(activity, 4)
        getBinding().rvReso.layoutManager = grid
        getBinding().rvReso.adapter = adapter
        // A new ArrayList is submitted, so later changes to resolutions do not change the
        // adapter's list.
        adapter.submitList(ArrayList(this.resolutions))
        adapter.selectedItem = this.resolutions[0]
        adapter.proEnabled = isVipEnabled

        // Without the pro flag, btnConfirm is replaced by the clPro panel and vipMode is set.
        if (adapter.proEnabled == true) {
            getBinding().btnConfirm.visibility = View.VISIBLE
            getBinding().clPro.visibility = View.GONE
        } else {
            getBinding().btnConfirm.visibility = View.GONE
            getBinding().clPro.visibility = View.VISIBLE
            vipMode = true
        }
    }

    override fun populateViews() {
        // The lambda given here, keyed by StateChangedEvent's class name, shows btnConfirm and
        // hides clPro, the same as the onResume path.
        androidx.appcompat.app.b_2.v(StateChangedEvent::class.java.name).a(this) {
            getBinding().btnConfirm.visibility = View.VISIBLE
            getBinding().clPro.visibility = View.GONE
        }

        loadThumbnail()

        // The name is shown without its extension, and confirmSelection adds one back. tvSize is
        // hidden here and shown again below only when there is at most one resolution and the size
        // is non-zero.
        val fileName = title?.let { File(it).nameWithoutExtension }
        if (fileName != null) {
            getBinding().tvName.setText(fileName)
            getBinding().tvSize.visibility = View.GONE
        }

        val resolutionsNullOrTrue = resolutions.isEmpty() || resolutions.size == 1
        if (resolutionsNullOrTrue) {
            // A size of 0 gets the unknown string but stays hidden; with two or more resolutions
            // this whole block is skipped.
            if (fileSize == 0L) {
                getBinding().tvSize.visibility = View.GONE
                getBinding().tvSize.text = getString(R.string.FD_common1_unkonw)
            } else {
                getBinding().tvSize.text = com.facebook.applinks.b_2.j(fileSize)
                getBinding().tvSize.visibility = View.VISIBLE
            }
        }

        // A duration of zero or less hides tvDuring.
        if (duration > 0L) {
            getBinding().tvDuring.text = PlaylistAdapter.formatDuration(duration)
            getBinding().tvDuring.visibility = View.VISIBLE
        } else {
            getBinding().tvDuring.visibility = View.GONE
        }

        getBinding().tvTitle.visibility = View.GONE
        if (!message.isNullOrEmpty()) {
            getBinding().tvTitle.visibility = View.VISIBLE
            getBinding().tvTitle.text = message
        }

        // For a redownload the tip text is replaced.
        if (isRedownload) {
            getBinding().tvTip.text = getString(R.string.FD_toasts_re_down)
        }
    }
}

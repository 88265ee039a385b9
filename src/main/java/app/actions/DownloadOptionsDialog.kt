/*
 * Shows a download confirmation dialog for one file. setArguments stores the name, source, size,
 * duration, callback and a fixed list of four quality entries, and setupViews and bindData then
 * read those fields to fill the views. setupViews wires the buttons and, when more than one entry
 * exists, shows a four-column quality grid sorted tallest first. bindData fills the thumbnail,
 * name, size, duration and tip text. Confirm and free download both dismiss the dialog and pass
 * the edited name plus the original extension to the onConfirm callback, and the name field is
 * editable only while the edit icon is selected.
 */
package app.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.media.parse2.DownloadItem
import app.browser.UrlUtils
import app.download.IconLink
import app.ui.binding.DownloadTipDialogBinding
import com.bumptech.glide.Glide
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.file.BrowserLauncher
import file.types.ImageFileTypes
import file.types.VideoFileTypes
import app.playlist.PlaylistAdapter
import ui.dialog.BaseBindingDialog
import app.util.DensityUtils
import java.io.File

class DownloadOptionsDialog : BaseBindingDialog<DownloadTipDialogBinding>() {
    private companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Set from setArguments' name parameter; its extension picks the thumbnail kind and is
     * appended to the confirmed name.
     */
    private var filePath: String? = null
    /**
     * Set from setArguments' url parameter, and loaded into the icon when the extension is an
     * image type.
     */
    var fileName: String? = null
    private var fileSize: Long = 0L
    private var extraInfo: String? = null
    private var duration: Long = 0L
    private var onConfirm: ((String, Any?) -> Unit)? = null
    private var isRedownload: Boolean = false
    /**
     * Each setArguments call appends four more entries here; setupViews sorts them by descending
     * height.
     */
    private val qualities = mutableListOf<DownloadItem>()

    // init
    override fun setupViews() {
        binding!!.btnConfirm.setOnClickListener {
            handleConfirm()
        }

        binding!!.tvVip.setOnClickListener {
            BrowserLauncher.openVipPage(requireContext())
        }

        binding!!.tvFreeDownload.setOnClickListener {
            handleFreeDownload()
        }

        binding!!.ivEdit.setOnClickListener {
            moveToEdit()
        }

        when {
            // With zero or one entry there is nothing to choose, so the grid and its label stay
            // hidden.
            qualities.isEmpty() -> {
                binding!!.rvReso.gone()
                binding!!.tvResolution.gone()
            }

            qualities.size == 1 -> {
                binding!!.rvReso.gone()
                binding!!.tvResolution.gone()
            }

            else -> {
                if (qualities.size > 1) {
                    // Tallest first, so the entries from setArguments run 1080, 720, 480, 320, and
                    // INITIAL_INDEX 0 preselects 1080.
                    qualities.sortWith(compareByDescending { it.height })
                }
                binding!!.rvReso.visible()
                val adapter = ItemListAdapter()
                val lm = GridLayoutManager(this.activity, 4)
                binding!!.rvReso.layoutManager = lm
                binding!!.rvReso.adapter = adapter
                adapter.submitList(ArrayList(qualities))

                // init data
                adapter.presenter = qualities[INITIAL_INDEX]

                binding!!.btnConfirm.visible()
                binding!!.clPro.gone()
            }
        }
    }

    // 专辑图
    /** Reloads the thumbnail once the page icon is cached. */
    fun updateFileNameView() = loadThumbnail()

    private fun loadThumbnail() {
        // A null filePath is passed as an empty path.
        val ext = UrlUtils.getFileExtension(filePath ?: "")
        when {
            ext in ImageFileTypes.extensions() -> {
                // Image files load fileName directly, sized to 32dp and center-cropped.
                Glide.with(binding!!.ivIcon).load(fileName).override(
                    DensityUtils.dpToPx(32.0F)
                ).placeholder(R.drawable.document_jpg)
                    .centerCrop().into(binding!!.ivIcon)
            }

            ext in VideoFileTypes.extensions() -> {
                // Video files show a poster bundled in the app's assets, not a frame from the
                // file.
                Glide.with(binding!!.ivIcon)
                    .load("file:///android_asset/guide/assets/poster.jpg")
                    .override(
                        DensityUtils.dpToPx(32.0F)
                    ).placeholder(R.drawable.default_movie)
                    .centerCrop().into(binding!!.ivIcon)
            }

            else -> {
                binding!!.ivIcon.setImageResource(
                    BrowserLauncher.getFileIcon(ext)
                )
            }
        }
    }

    override fun bindData() {
        // feature - iconLink
        androidx.appcompat.app.b_2.v(IconLink::class.java.name).a(this@DownloadOptionsDialog) {
        }

        // thumbnail
        loadThumbnail()
        // fileName
        if (filePath != null) {
            // Shows the name without its extension, e.g. clip.mp4 becomes clip; the confirm
            // handlers add the extension back.
            val downFileName = filePath?.let { File(it).nameWithoutExtension }
            binding!!.tvName.setText(downFileName)
            binding!!.tvSize.gone()
        }
        // Size is shown only when no quality grid is shown, so with the four entries from
        // setArguments this block is skipped.
        if (qualities.size == 0 || qualities.size == 1) {
            // fileSize
            if (fileSize == 0L) {
                binding!!.tvSize.gone()
                binding!!.tvSize.text = getString(R.string.FD_common1_unkonw)
            } else {
                binding!!.tvSize.text = com.facebook.applinks.b_2.j(fileSize)
                binding!!.tvSize.visible()
            }
        }

        // duration
        if (duration > 0L) {
            binding!!.tvDuring.text = PlaylistAdapter.formatDuration(duration)
            binding!!.tvDuring.visible()
        } else {
            binding!!.tvDuring.gone()
        }

        // extra info
        binding!!.tvTitle.gone()
        val extra = extraInfo
        if (!extra.isNullOrEmpty()) {
            binding!!.tvTitle.visible()
            binding!!.tvTitle.text = extra
        }

        // continue
        if (isRedownload) {
            binding!!.tvTip.text = getString(R.string.FD_toasts_re_down)
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows the confirm button again and hides clPro if the button was hidden; any exception
        // here, including one from a null binding, is ignored.
        try {
            if (!binding!!.btnConfirm.isVisible) {
                binding!!.btnConfirm.visible()
                binding!!.clPro.gone()
            }
        } catch (error: Exception) {
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DownloadTipDialogBinding {
        return DownloadTipDialogBinding.inflate(inflater)
    }

    // API
    fun setArguments(
        name: String,
        url: String,
        duration: Long = 0L,
        isRedownload: Boolean,
        onConfirm: (name: String, extra: Any?) -> Unit
    ) {
        // name goes into filePath and url into fileName. setupViews and bindData read these
        // fields, so this call has to come before the views are built.
        this.extraInfo = ""
        this.filePath = name
        this.fileName = url
        // The size is always 1,048,576 bytes, whatever the arguments are.
        this.fileSize = 1024L * 1024 * 1
        this.duration = duration
        this.isRedownload = isRedownload
        this.onConfirm = onConfirm


        qualities.addAll(
            listOf(
                DownloadItem().apply {
                    height = 1080
                    size = 1024L * 1024 * 2
                },
                DownloadItem().apply {
                    height = 720
                    size = 1024L * 1024 * 1
                },
                DownloadItem().apply {
                    height = 480
                    // 0.7 MiB truncates to 734,003 bytes; the next entry's 0.5 MiB is exactly
                    // 524,288.
                    size = (1024L * 1024 * 0.7).toLong()
                },
                DownloadItem().apply {
                    height = 320
                    size = (1024L * 1024 * 0.5).toLong()
                }

            )
        )
    }

    // event
    private fun handleConfirm() {
        // The dialog is dismissed first, and the callback runs only when filePath is set.
        dismissAllowingStateLoss()

        if (filePath != null) {
            val ext = filePath?.let { File(it).extension }
            // Example: filePath clip.mp4 with edited text " holiday " gives holiday.mp4; with no
            // extension, only the trimmed text is passed.
            val finalName = if (ext.isNullOrEmpty()) {
                binding!!.tvName.text.toString().trim()
            } else {
                binding!!.tvName.text.toString()
                    .trim() + "." + ext
            }
            onConfirm?.invoke(finalName, null)
        }
    }

    /**
     * Builds and delivers the name exactly as handleConfirm does, with null as the extra argument.
     */
    private fun handleFreeDownload() {
        dismissAllowingStateLoss()

        if (filePath != null) {
            val ext = filePath?.let { File(it).extension }
            val finalName = if (ext.isNullOrEmpty()) {
                binding!!.tvName.text.toString().trim()
            } else {
                binding!!.tvName.text.toString()
                    .trim() + "." + ext
            }
            onConfirm?.invoke(finalName, null)
        }
    }

    private fun moveToEdit() {
        // ivEdit's selected state records whether editing is on, and each tap toggles it.
        if (binding!!.ivEdit.isSelected) {
            binding!!.ivEdit.isSelected = false
            binding!!.tvName.isFocusable = false
        } else {
            // Turning editing on makes the field focusable, moves the cursor to the end, focuses
            // the field and opens the keyboard.
            binding!!.tvName.isFocusable = true
            binding!!.tvName.isFocusableInTouchMode = true
            binding!!.tvName.setSelection(binding!!.tvName.length())
            binding!!.tvName.requestFocus()
            binding!!.ivEdit.isSelected = true
            showKeyboard(binding!!.tvName)
            binding!!.tvName.requestFocus()
        }
    }

    /** The download button: same as confirm. */
    fun confirmSelection() = handleConfirm()
}

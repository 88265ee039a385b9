/*
 * Shows a bottom-sheet dialog for one image. It loads imageUrl into the icon view, shows the URL
 * as the title, sets the no-picture switch from a stored preference and gives each option row an
 * ActionClickListener with an index from 0 to 5. The Glide request uses ImageLoadListener variant
 * 0, which on success saves the bitmap and replaces fileName. imageUrl must be set before
 * bindViews runs.
 */
package app.bookmark.menu

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.emoji2.text.o_2
import app.browser.PrefsStore
import app.ui.binding.ImageDialogBinding
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.internal.e_2
import com.video.player.easy.downloader.R
import ui.dialog.BaseBindingDialog
import androidx.viewbinding.ViewBinding

class ImageDialogFragment : BaseBindingDialog<ImageDialogBinding>() {

    var imageUrl: String? = null
    /**
     * Time-based default, so a time of 123456 ms gives 123456.png. After a successful load it
     * becomes the URL's hash code as text, without the .png suffix.
     */
    var fileName: String = "${System.currentTimeMillis()}.png"
    var shareCallback: (() -> Unit)? = null
    var completionCallback: (() -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // attachToParent is false because the dialog framework adds the returned view to its own
        // container.
        return ImageDialogBinding.inflate(inflater, container, false)
    }

    override fun destroyBinding() {}

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the view sits in the sheet's container. parent!! throws
        // if there is no parent, and BottomSheetBehavior.from throws if that parent has no
        // BottomSheetBehavior. Setting STATE_EXPANDED opens the sheet fully instead of at its
        // collapsed height.
        val parent = view?.parent as? View?
        BottomSheetBehavior.from(parent!!).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun bindViews() {
        val application: Application = e_2.k()
        @Suppress("UNCHECKED_CAST")
        val glide = Glide.with(application)
            .asBitmap()
            .placeholder(R.drawable.document_jpg)
            .load(imageUrl)
            .centerCrop()
            .listener(ImageLoadListener(this, 0) as RequestListener<Bitmap>)
        glide.into(binding!!.ivIcon)
        binding!!.tvTitle.text = imageUrl
        // Sets only the initial switch state, off when the key is absent.
        val enabled = PrefsStore.getBoolean("VfZkGDXnAq", false)
        binding!!.swNopicture.isChecked = enabled

        // Each row gets its own listener instance with the same dialog, a distinct index from 0 to
        // 5 and the row view passed through o_2.w.
        binding!!.llNopicture.setOnClickListener(
            ActionClickListener(
                o_2.w(binding!!.llNopicture, "llNopicture"),
                this,
                0
            )
        )
        binding!!.llOpen.setOnClickListener(
            ActionClickListener(
                o_2.w(binding!!.llOpen, "llOpen"),
                this,
                1
            )
        )
        binding!!.llCopyImageLink.setOnClickListener(
            ActionClickListener(
                o_2.w(binding!!.llCopyImageLink, "llCopyImageLink"),
                this,
                2
            )
        )
        binding!!.llDownload.setOnClickListener(
            ActionClickListener(
                o_2.w(binding!!.llDownload, "llDownload"),
                this,
                3
            )
        )
        binding!!.llShare.setOnClickListener(
            ActionClickListener(
                o_2.w(binding!!.llShare, "llShare"),
                this,
                4
            )
        )
        binding!!.llSearch.setOnClickListener(
            ActionClickListener(
                o_2.w(binding!!.llSearch, "llSearch"),
                this,
                5
            )
        )
    }
}

/*
 * Shows a bottom-sheet menu for an image link. It loads imageUrl into the header icon and shows
 * title. Each row click runs one action on imageUrl, pageUrl or title, then closes the sheet. The
 * caller sets the text fields and the two callbacks before the views are set up, because
 * setUpViews reads title and imageUrl once, while the click handlers read the fields at click
 * time. The only state kept outside the dialog is one boolean in PrefsStore, which the switch row
 * shows and flips.
 */
package app.bookmark.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import ext.setSafeOnClickListener
import com.bumptech.glide.d_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import app.browser.PrefsStore
import app.ui.binding.ImageOptionsBinding
import ui.dialog.BaseBindingDialog

class ImageLinkDialog : BaseBindingDialog<ImageOptionsBinding>() {

    var title: String? = null
    var imageUrl: String? = null
    var pageUrl: String? = null
    var onOpenCallback: (() -> Unit)? = null
    var onShareCallback: (() -> Unit)? = null

    /**
     * Evaluated once when the dialog object is built, so the name stays the same for the whole
     * life of that instance.
     */
    var imageFileName: String = "${System.currentTimeMillis()}.png"

    companion object {
        /** Flags of the plain share intents the menu starts (none beyond the chooser's). */
        const val DEFAULT_FLAGS = 0
    }

    override fun onStart() {
        super.onStart()
        // The sheet container is the parent of this dialog's root view; setting it to expanded
        // opens the menu at full height rather than at its peek height.
        val bottomSheet = (view?.parent as? View)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ImageOptionsBinding.inflate(inflater, container, false)
    }

    override fun setUpViews() {
        val context = BaseApplication.k()
        // ImageLoadListener is built with this dialog and 1 and then cast to
        // RequestListener<Bitmap>; the cast is unchecked, hence the suppression. The placeholder
        // shows until the bitmap is ready, and the image is center-cropped into the icon.
        @Suppress("UNCHECKED_CAST")
        Glide.with(context)
            .asBitmap()
            .placeholder(R.drawable.document_jpg)
            .load(imageUrl)
            .centerCrop()
            .listener(
                ImageLoadListener(this, 1) as RequestListener<Bitmap>
            )
            .into(binding.ivIcon)


        binding.tvTitle.text = title

        // The switch starts from the stored flag, which is false when it was never written.
        val checked =
            PrefsStore.getBoolean("VfZkGDXnAq", false)
        binding.swNopicture.isChecked = checked

        binding.llNopicture.setSafeOnClickListener {
            // Saves the opposite of the state the switch shows at click time, then closes.
            val newChecked = !binding.swNopicture.isChecked
            val editor = PrefsStore.edit()
            editor.putBoolean("VfZkGDXnAq", newChecked)
            editor.apply()
            dismissAllowingStateLoss()
        }

        // Every row ends with dismissAllowingStateLoss, which closes the menu even after the host
        // has saved its state. Each row closes the menu whether or not its action ran.
        binding.llOpen.setSafeOnClickListener {
            onOpenCallback?.invoke()
            dismissAllowingStateLoss()
        }

        binding.llCopyImageLink.setSafeOnClickListener {
            BaseApplication.popClip(imageUrl)
            dismissAllowingStateLoss()
        }

        binding.llDownload.setSafeOnClickListener {
            // Copied to a local so the null check can smart-cast it, since a mutable property
            // cannot be smart-cast. A null title skips the call but the menu still closes.
            val title = title
            if (title != null) {
                d_2.C(title)
            }
            dismissAllowingStateLoss()
        }

        // The callback runs before the picture is shared, and sharePicture is called even when
        // imageUrl is null.
        binding.llShare.setSafeOnClickListener {
            onShareCallback?.invoke()
            BaseApplication.i().sharePicture(imageUrl)
            dismissAllowingStateLoss()
        }

        binding.llSearch.setSafeOnClickListener {

            BaseApplication.i().onImageResult(imageUrl)
            dismissAllowingStateLoss()
        }


        binding.llOpenUrl.setSafeOnClickListener {

            BaseApplication.i().onOpenUrlResult(imageUrl)
            dismissAllowingStateLoss()
        }

        binding.llOpenNotrace.setSafeOnClickListener {

            BaseApplication.i().toBackgroundPlay(imageUrl)
            dismissAllowingStateLoss()
        }

        binding.llCopyUrl.setSafeOnClickListener {
            pageUrl?.let { page ->
                d_2.C(page)
            }
            dismissAllowingStateLoss()
        }


        // Unlike the image share above, shareUrl is skipped when pageUrl is null, but
        // onShareCallback still runs.
        binding.llShareUrl.setSafeOnClickListener {
            onShareCallback?.invoke()
            pageUrl?.let { page ->
                BaseApplication.i().shareUrl(page)
            }
            dismissAllowingStateLoss()
        }
    }

    override fun onBindingDestroyed() {}

}

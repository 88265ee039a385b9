/*
 * Shows the download-finished dialog with a play button and a native ad slot. It follows the same
 * ad flow as the add-to-download dialog, under its own ad placement name. A flag in yl.d0_2 is set
 * in setupViews and cleared on dismiss, and setupViews also starts a lifecycle-bound observer
 * keyed by LocalDownload's class name.
 */
package app.bookmark.menu

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.actions.LifecycleCallback
import app.browser.PrefsStore
import app.download.LocalDownload
import app.ads2.AdManager
import app.ads2.ButtonClickListener
import ads.bidding.NativeAd2
import app.ui.binding.DownloadSuccessDialogBinding
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import kotlin.jvm.internal.Ref
import ui.dialog.BaseBindingDialog

class DownloadCompleteDialog : BaseBindingDialog<DownloadSuccessDialogBinding>() {
    var title: String? = null
    /**
     * Shown in the name view by setupPlayButton, which can be called again to refresh it.
     */
    var buttonText: String? = null
    var nativeAd: NativeAd2? = null
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DownloadSuccessDialogBinding {
        return DownloadSuccessDialogBinding.inflate(inflater,container,false)
    }

    override fun setupViews() {
        yl.d0_2.k = true
        setupPlayButton()
        androidx.appcompat.app.b_2.v(LocalDownload::class.java.name).observe(this, LifecycleCallback(this, 9))
    }

    override fun onResume() {
        super.onResume()
        if (BaseApplication.shouldLoadAds()){
            loadAd(false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        yl.d0_2.k = false
        // Destroys the held ad so it is released together with the dialog.
        nativeAd?.destroy()
    }

    fun loadAd(requestAd: Boolean){
        if (PrefsStore.getInt("WisqCNYCNg",0)>0){
            binding.rlAd.visibility = View.GONE
            return
        }
        if (BaseApplication.adsDisabled)return
        val ad = AdManager.showNativeAd(R.layout.native_download, requireActivity(), binding.rlAd,
            { _, _, _ ->
                binding.rlAd.visibility = if (nativeAd!=null) View.VISIBLE else View.GONE
            }, "FD_Ad_Download_Native", requestAd)
        if (ad != null) {
            // Only a different non-null ad replaces and destroys the previous one; a null result
            // keeps the current ad.
            if (nativeAd !== ad) nativeAd?.destroy()
            nativeAd = ad
        }
        binding.rlAd.visibility = if (nativeAd!=null) View.VISIBLE else View.GONE
    }

    fun setupPlayButton(){
        binding.name.setText(buttonText)
        binding.tvPlay.setOnClickListener(ButtonClickListener(Ref.LongRef(), this, 21))
    }

    override fun onReady() {
    }
}

/*
 * Shows the confirmation after a file is added to downloads, with its name, a view button and an
 * optional native ad. The ad is loaded again on every resume when the app allows ads and is
 * destroyed on dismiss, while setupViews wires the button and a lifecycle-bound observer keyed by
 * DownloadRequest2's class name.
 */
package app.bookmark.menu

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads2.AdManager
import app.ads2.ButtonClickListener
import app.actions.LifecycleCallback
import app.browser.PrefsStore
import app.browser2.WebViewHolder
import app.download.DownloadRequest2
import app.report.EventReporter
import ads.bidding.NativeAd2
import app.ui.binding.DownloadSuccessDialogBinding
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import kotlin.jvm.internal.Ref
import ui.dialog.BaseBindingDialog

class AddToDownloadDialog : BaseBindingDialog<DownloadSuccessDialogBinding>() {
    var fileName: String? = null
    var nativeAd: NativeAd2? = null

    companion object {
        /**
         * Shared by every instance through the companion; this class only resets it to false on
         * dismiss.
         */
        var adShown = false
    }
    override fun onResume() {
        super.onResume()
        if (BaseApplication.shouldLoadAds()){
            loadAd(false)
        }
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        nativeAd?.destroy()
        adShown = false
    }
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DownloadSuccessDialogBinding {
        return DownloadSuccessDialogBinding.inflate(inflater,container,false)
    }

    override fun setupViews() {
        // While WebViewHolder is paused, the shown flag is set instead of logging the page event.
        if (WebViewHolder.paused){
            WebViewHolder.shown = true
        }else{
            EventReporter.logEvent("ED_Browser_add_download_page", null)
        }
        binding.title.setText(R.string.FD_toast_add_to_down)
        binding.tvPlay.setText(R.string.FD_doc_view)
        binding.name.text = fileName
        binding.tvPlay.setOnClickListener(ButtonClickListener(Ref.LongRef(), this, 20))
        androidx.appcompat.app.b_2.v(DownloadRequest2::class.java.name).observe(this, LifecycleCallback(this, 8))
    }

    fun loadAd(requestAd: Boolean){
        // A positive stored value under this key hides the ad container and skips loading
        // entirely.
        if (PrefsStore.getInt("WisqCNYCNg",0)>0){
            binding.rlAd.visibility = View.GONE
            return
        }
        // Unlike the preference check, this exit leaves the container's visibility as it was.
        if (BaseApplication.adsDisabled)return
        val ad = AdManager.showNativeAd(R.layout.native_download, requireActivity(), binding.rlAd,
            { _, _, _ ->
                binding.rlAd.visibility = if (nativeAd!=null) View.VISIBLE else View.GONE
            }, "FD_Ad_Task_Native", requestAd)
        if (ad != null) {
            // A null result keeps the previous ad; a different ad replaces it and the old one is
            // destroyed, and the identity check stops the same instance from being destroyed when
            // it is returned again.
            if (nativeAd !== ad) nativeAd?.destroy()
            nativeAd = ad
        }
        binding.rlAd.visibility = if (nativeAd!=null) View.VISIBLE else View.GONE
    }

    override fun onReady() {

    }
}

/*
 * Shows a bottom sheet about the file named by fileName, with an icon chosen from that name and an
 * open button and help line whose texts are built from it. setupViews reads fileName with !!, so
 * the caller must assign it before the views are set up or it throws. Each button gets a
 * DownloadHelpClickListener with its own click-time holder and an index: 0 for open and 1 for
 * help.
 */
package app.dialog2

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.emoji2.text.o_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.file.FileNameUtils
import ui.dialog.BaseBindingDialog
import app.browser2.BrowserController
import app.ui.binding.OpenSocialAppDialogBinding

class DownloadHelpDialog : BaseBindingDialog<OpenSocialAppDialogBinding>() {

    override fun onCancel(dialog: DialogInterface) {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OpenSocialAppDialogBinding {
        return OpenSocialAppDialogBinding.inflate(inflater, container)
    }

    override fun onDestroyBinding() {
    }

    override fun setupViews() {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            peekHeight = 0
            isHideable = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        //当前页面url
        val url = BrowserController.currentUrl
        //图标
        val texts = FileNameUtils.iconRes(fileName!!)
        binding.ivIcon.setImageResource(texts)
        //文件名
        binding.tvTitle.text = fileName
        //打开文件btn
        binding.btnConfirm.text = getString(R.string.FD_doc_open)+" "+fileName

        //下载提示文案点击详情
        binding.btnHelp.text = getString(R.string.FD_download_how, fileName)
        //open
        val confirmClickTime = o_2.v(binding.btnConfirm, "btnConfirm")
        binding.btnConfirm.setOnClickListener(DownloadHelpClickListener(confirmClickTime, this, 0))
        //help
        val helpClickTime = o_2.v(binding.btnHelp, "btnHelp")
        binding.btnHelp.setOnClickListener(DownloadHelpClickListener(helpClickTime, this, 1))
    }

    var fileName: String? = null

}

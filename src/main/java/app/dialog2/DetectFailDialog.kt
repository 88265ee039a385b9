/*
 * A bottom sheet for the URL in link. It shows the platform icon, a formatted title and two
 * buttons wired to ActionClickListener. AppState.failDialogShowing is set while the views are
 * updated and cleared on dismiss, so other code can check whether the sheet is up.
 */
package app.dialog2

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import app.browser2.BrowserController
import app.ui.binding.OpenSocialAppDialogBinding
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.file.FileNameUtils
import ui.dialog.BaseBindingDialog
import app.state.AppState

class DetectFailDialog : BaseBindingDialog<OpenSocialAppDialogBinding>() {

  var link: String? = null

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OpenSocialAppDialogBinding {
    return OpenSocialAppDialogBinding.inflate(inflater, container)
  }

  override fun updateViews() {
    AppState.failDialogShowing=true
    // 配置BottomSheet行为
    (dialog as? com.google.android.material.bottomsheet.BottomSheetDialog)?.behavior?.apply {
      // A zero peek height together with skipCollapsed means a downward drag hides the sheet
      // instead of leaving it partly collapsed.
      setPeekHeight(0)
      skipCollapsed = true
      setState(3)
    }

    // 更新UI内容
    binding.apply {
      // 设置平台图标
      BrowserController.currentUrl
      ivIcon.setImageResource(FileNameUtils.getPlatformIcon(link))

      // 动态标题
      val titleText = getString(R.string.FD_detect_fail, link)
      tvTitle.text = titleText

      val docText = getString(R.string.FD_doc_open) + " " + link
      btnConfirm.text = docText

      val downloadText = getString(R.string.FD_download_how, link)
      btnHelp.text = downloadText
      // 使用防抖监听器
      btnConfirm.setOnClickListener(ActionClickListener(this@DetectFailDialog, 0))
      btnHelp.setOnClickListener(ActionClickListener(this@DetectFailDialog, 1))
    }
  }

  override fun onCancel(dialog: DialogInterface) {
    // 空实现，防止默认取消行为
  }
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    AppState.failDialogShowing=false
  }
  override fun bindListeners() {
    // 事件绑定已集成到updateViews中
  }
}

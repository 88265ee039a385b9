/*
 * A dialog that shows a link with its platform icon, a title and an optional description. The OK
 * button passes link to callback and then closes the dialog. AppState.linkDialogShowing is set in
 * updateViews but cleared in onDestroyView, and onDismiss separately tells AdManager that the
 * dialog closed.
 */
package app.dialog2

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import app.browser2.BrowserController
import app.ui.binding.DialogDetectLinkBinding
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.file.FileNameUtils
import app.ads2.AdManager
import ui.dialog.BaseBindingDialog
import app.state.AppState

class DetectLinkDialog : BaseBindingDialog<DialogDetectLinkBinding>() {
  var link: String? = null
  var desc: String ?= null
  // 回调函数
  var callback: ((linkUrl: String)->Unit)? = null



  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDetectLinkBinding {
    val view = inflater.inflate(R.layout.dialog_detect_link, null, false)
    return DialogDetectLinkBinding.bind(view)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    AppState.linkDialogShowing=false
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    AdManager.onDialogDismissed()
  }
  override fun updateViews() {
    AppState.linkDialogShowing=true

    // The local copy lets the null-or-empty check smart-cast. With no link, the icon and title
    // keep their layout defaults.
    val link = this.link
    if (!link.isNullOrEmpty()) {

      // 设置平台图标
      BrowserController.currentUrl
      binding.ivIcon.setImageResource(FileNameUtils.getPlatformIcon(this.link))

      // 动态标题
      val titleText = getString(R.string.FD_detect_link, link)
      binding.tvTitle.text = titleText
    }

    // 动态设置描述
    desc?.let {
      binding.tvDesc.text = it
    }

    // 500ms 内的重复点击忽略
    var lastClickTime = 0L
    binding.btnOk.setOnClickListener {
      val now = System.currentTimeMillis()
      val elapsed = now - lastClickTime
      lastClickTime = now
      if (elapsed >= 500L) {
        // The callback gets the link as it is at click time and is skipped when link is null, but
        // the dialog still closes either way.
        this.link?.let { callback?.invoke(it) }
        dismissAllowingStateLoss()
      }
    }
  }

  override fun bindListeners() {
    // 事件绑定已集成到updateViews中
  }
}

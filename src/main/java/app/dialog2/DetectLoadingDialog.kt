/*
 * A loading dialog whose cancel button runs cancelCallback. AppState.loadingDialogShowing is true
 * from setupViews until onDismiss.
 */
package app.dialog2

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.video.player.easy.downloader.R
import app.ui.binding.SimpleTextBinding
import ui.dialog.BaseDialogFragment
import app.state.AppState

class DetectLoadingDialog : BaseDialogFragment<SimpleTextBinding>() {


    // 点击回调（可选）
    var cancelCallback: (()->Unit)? =null

    override fun createBinding(inflater: LayoutInflater,container: ViewGroup?): SimpleTextBinding {
        val view = inflater.inflate(R.layout.dialog_detect_loading, null, false)
        return SimpleTextBinding.bind(view)
    }

    override fun setupViews() {
        AppState.loadingDialogShowing=true
        // 取消按钮点击，500ms 内的重复点击忽略
        var lastClickTime = 0L
        // Unlike the other dialogs here, this click does not dismiss. Closing is left to whatever
        // cancelCallback does.
        binding.btnCancel.setOnClickListener {
            val now = System.currentTimeMillis()
            val elapsed = now - lastClickTime
            lastClickTime = now
            // A click counts only if it comes 500 ms or more after the previous click, accepted or
            // not, so a double tap cannot fire the callback twice.
            if (elapsed >= 500L) {
                cancelCallback?.invoke()
            }
        }
    }

    override fun setupListeners() {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 恢复状态
        AppState.loadingDialogShowing=false
    }

    override fun onResume() {
        super.onResume()
    }
}

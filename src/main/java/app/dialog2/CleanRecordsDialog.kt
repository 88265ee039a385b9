/*
 * Lets the user pick which of six options to clear and runs the clearing on confirm. Each row and
 * its checkbox both use this class as click listener, and onClick maps both ids to toggleOption on
 * the checkbox. toggleOption flips the box's selected state and enables the confirm button only
 * while at least one box is selected. Confirm runs ConfirmAction off the main thread, then
 * notifies onClearConfirmed, shows a toast and dismisses; cancel only dismisses.
 */
package app.dialog2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import app.ui.binding.CleanRecordsBinding
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.dialog.BaseBindingDialog
import kotlinx.coroutines.Dispatchers

/**
 * 清理记录对话框，管理缓存、历史记录和数据清理
 */
class CleanRecordsDialog : BaseBindingDialog<CleanRecordsBinding>(), View.OnClickListener {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /** 清理确认成功回调 */
    var onClearConfirmed: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): CleanRecordsBinding =
        CleanRecordsBinding.inflate(inflater)

    override fun setupViews() {}

    override fun setupListeners() {
        binding.run {
            cookiesLl.setOnClickListener(this@CleanRecordsDialog)
            cookiesCb.setOnClickListener(this@CleanRecordsDialog)

            formLl.setOnClickListener(this@CleanRecordsDialog)
            formCb.setOnClickListener(this@CleanRecordsDialog)

            researchLl.setOnClickListener(this@CleanRecordsDialog)
            researchCb.setOnClickListener(this@CleanRecordsDialog)

            newPageLl.setOnClickListener(this@CleanRecordsDialog)
            newPageCb.setOnClickListener(this@CleanRecordsDialog)

            historyLl.setOnClickListener(this@CleanRecordsDialog)
            historyCb.setOnClickListener(this@CleanRecordsDialog)

            cacheLl.setOnClickListener(this@CleanRecordsDialog)
            cacheCb.setOnClickListener(this@CleanRecordsDialog)

            cancelBt.setOnClickListener(this@CleanRecordsDialog)
            comfirmlBt.setOnClickListener(this@CleanRecordsDialog)

            // 默认选中状态
            historyCb.isSelected = true
            newPageCb.isSelected = true
            cacheCb.isSelected = true
        }
    }

    /**
     * 切换选项状态，控制确认按钮可用性
     */
    fun toggleOption(view: AppCompatImageView) {
        // The box is flipped first so the check below sees its new state.
        view.isSelected = !view.isSelected

        // Recomputed from all six boxes on every toggle: from the defaults, unticking history, new
        // page and cache leaves nothing selected, which disables confirm until any box is ticked
        // again.
        val hasSelection = binding.run {
            cookiesCb.isSelected || formCb.isSelected || researchCb.isSelected ||
                    newPageCb.isSelected || historyCb.isSelected || cacheCb.isSelected
        }
        binding.comfirmlBt.isEnabled = hasSelection
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        val viewId = v?.id

        when (viewId) {
            R.id.cookies_Ll, R.id.cookies_cb -> toggleOption(binding.cookiesCb)
            R.id.form_Ll, R.id.form_cb -> toggleOption(binding.formCb)
            R.id.research_Ll, R.id.research_cb -> toggleOption(binding.researchCb)
            R.id.new_page_Ll, R.id.new_page_cb -> toggleOption(binding.newPageCb)
            R.id.history_Ll, R.id.history_cb -> toggleOption(binding.historyCb)
            R.id.cache_Ll, R.id.cache_cb -> toggleOption(binding.cacheCb)

            R.id.cancelBt -> {
                // Cancel closes without running ConfirmAction or onClearConfirmed.
                dismissAllowingStateLoss()
            }

            R.id.comfirmlBt -> {
                // Tied to the dialog's lifecycleScope, so the work is cancelled if the dialog is
                // destroyed before it finishes.
                lifecycleScope.launch {
                    // ConfirmAction runs on the Dispatchers.IO dispatcher; the callback, toast and dismiss
                    // run after it returns, back on the launching context.
                    withContext(Dispatchers.IO) {
                        ConfirmAction(this@CleanRecordsDialog).run()
                    }
                    onClearConfirmed?.invoke()

                    val application = BaseApplication.getApplication()
                    // Any error from showing the toast is swallowed so the dialog still dismisses;
                    // the application context keeps the toast independent of this dialog.
                    try {
                        Toast.makeText(application, R.string.FD_toast_clear_records, Toast.LENGTH_SHORT).show()
                    } catch (e: Throwable) {
                    }
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}

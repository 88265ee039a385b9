package app.bookmark.menu

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.report.EventReporter
import app.ui.binding.CommonDialogBinding
import com.video.player.easy.downloader.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import ui.dialog.BaseBindingDialog

class DisclaimerDialog : BaseBindingDialog<CommonDialogBinding>() {
    var countdownJob: Job? = null
    /**
     * Set by the caller before the dialog is shown; if it is null, accepting only closes the
     * dialog.
     */
    var onAccept: (() -> Unit)? = null
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CommonDialogBinding {
        return CommonDialogBinding.inflate(inflater,container,false)
    }

    override fun setupViews() {
        EventReporter.logEvent("ED_Disclaimer_popup", null)
        binding.title.setText(R.string.FD_copyright_popup1)
        binding.description.setText(R.string.FD_copyright_popup2)
        binding.btnConfirm.text = getString(R.string.FD_copyright_popup3) + "(3)"
        // Counts down on the confirm button and accepts automatically at zero
        countdownJob = lifecycleScope.launch {
            // Each step waits one second, so the automatic accept comes about three seconds after
            // setupViews.
            delay(1000)
            binding.btnConfirm.text = getString(R.string.FD_copyright_popup3) + "(2)"
            delay(1000)
            binding.btnConfirm.text = getString(R.string.FD_copyright_popup3) + "(1)"
            delay(1000)
            binding.btnConfirm.text = getString(R.string.FD_copyright_popup3) + "(0)"
            EventReporter.logEventWithParam("ED_Disclaimer_popup_accpet","auto")
            onAccept?.invoke()
            dismissAllowingStateLoss()
        }
        binding.btnCancel.setOnClickListener(DisclaimerClickListener(Ref.LongRef(), this, 0))
        binding.btnConfirm.setOnClickListener(DisclaimerClickListener(Ref.LongRef(), this, 1))
    }

    override fun onReady() {
    }

    override fun dismissAllowingStateLoss() {
        // This also runs when the countdown itself dismisses: cancel() only marks the job, and no
        // suspension point follows it, so super still dismisses.
        countdownJob?.cancel()
        super.dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}

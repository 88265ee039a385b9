package app.ads2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.video.player.easy.downloader.R
import ui.dialog.BaseActivity2
import app.ui.binding.RelativeTextBinding
import kotlinx.coroutines.launch

// Full-screen, non-cancelable wait dialog shown while an ad is being prepared.
class InsertAdDialog(context: Context) : BaseActivity2<androidx.viewbinding.ViewBinding>(context) {
    /**
     * This is read only in setupViews, so set it before then to pick the message.
     */
    var downloadAd: Boolean = false

    /** Whether back and outside taps may close it; read in setupViews. */
    var allowCancel = false

    /** Set by callers whose DismissDialogJob closes the dialog once the ad has shown. */
    var autoDismiss = false
    var autoClose: Boolean
        get() = autoDismiss
        set(value) { autoDismiss = value }
    override fun inflateBinding(inflater: LayoutInflater): androidx.viewbinding.ViewBinding {
        val inflate = inflater.inflate(R.layout.dialog_wait, null, false)
        val textView: AppCompatTextView = aa.g_2.E(R.id.tv_content, inflate) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.tv_content)}")
        return RelativeTextBinding(inflate as RelativeLayout, textView)
    }
    override fun setupListeners() {}
    override fun setupViews() {
        window?.run {
            // A ColorDrawable of 0 is fully transparent. -1 is MATCH_PARENT for both width and
            // height.
            setBackgroundDrawable(ColorDrawable(0))
            setLayout(-1, -1)
        }
        // Back and outside taps cannot close the dialog unless allowCancel is set. The caller must dismiss it.
        setCancelable(allowCancel)
        val relativeTextBinding = binding as RelativeTextBinding
        relativeTextBinding.textView.setText(if (downloadAd) R.string.FD_Download_preparing_ad else R.string.FD_Common_preparing_ad)
    }

    companion object {
        /** With an ad coming, shows the wait dialog and runs [action] once it is dismissed; else runs [action] now. */
        @JvmStatic
        fun showBeforeAd(activity: android.app.Activity, hasAd: Boolean, action: () -> Unit) {
            if (!hasAd) return action()
            val dialog = InsertAdDialog(activity)
            try {
                dialog.show()
            } catch (_: Throwable) {
            }
            app.coroutines.CoroutineScopes.main().launch { awaitAdAndDismiss(kotlin.jvm.internal.Ref.ObjectRef<InsertAdDialog>().apply { element = dialog }, action) }
        }
    }
}

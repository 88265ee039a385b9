/*
 * Shows the error text for host and the errorCode, with confirm and continue buttons. The buttons
 * are wired to onConfirm and onContinue through SslErrorClickListener. Cancelling the dialog also
 * runs onConfirm, so backing out takes the same path as confirming.
 */
package app.bookmark.menu

import android.content.DialogInterface
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import app.ui.binding.SslErrorBinding
import ui.dialog.BaseBindingDialog
import kotlin.jvm.internal.Ref

class SslErrorDialog : BaseBindingDialog<SslErrorBinding>() {
    var host: String = ""
    var errorCode: String = ""
    var onContinue: (() -> Unit)? = null
    var onConfirm: (() -> Unit)? = null

    /**
     * Cancelling by back press or an outside tap lands here; the dismiss calls made by the buttons
     * do not.
     */
    override fun onCancel(dialog: DialogInterface) {
        onConfirm?.invoke()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return SslErrorBinding.inflate(inflater)
    }

    /**
     * host is formatted into the description string. Both host and errorCode default to empty, so
     * set them before the views are built.
     */
    override fun setUpViews() {
        binding.tvDesc.text =
            BaseApplication.m().getString(R.string.FD_SSL_error2, host)

        binding.tvErrcode.text = errorCode
        val errorCertificateText = binding.btnContinue
        val contentTv = BaseApplication.m().getString(R.string.FD_SSL_error4)

        val spannableString = SpannableString(contentTv)
        val orig = UnderlineSpan()

        // The span runs from 0 to the full length, so the whole continue-button text is
        // underlined.
        spannableString.setSpan(orig, 0, spannableString.length, 0)

        errorCertificateText.text = spannableString

        binding.btnConfirm.setOnClickListener(SslErrorClickListener(Ref.LongRef(), this, 0))

        binding.btnContinue.setOnClickListener(SslErrorClickListener(Ref.LongRef(), this, 1))
    }

    override fun onBindingDestroyed() {}
}

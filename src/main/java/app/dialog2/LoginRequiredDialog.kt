/*
 * Builds a dialog fragment that asks the user to log in to the app named by appName, with a
 * folding "why login" section and a privacy-policy link. createBinding checks that every expected
 * view exists. bindContent fills the texts and icon from appName and attaches one
 * LoginClickListener per clickable view, and those listeners read appName, loginUrl and
 * onLoginClick back from this dialog. AppState.isLoginDialogShowing is set true in bindContent and
 * false in onDismiss, so it marks the span between the two.
 */
package app.dialog2

import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.file.FileNameUtils
import app.report.EventReporter
import app.state.AppState
import app.text.SpanUtils
import app.ui.binding.DialogLoginRequiredBinding
import kotlin.jvm.internal.Ref
import ui.dialog.BaseBindingDialog

class LoginRequiredDialog : BaseBindingDialog<DialogLoginRequiredBinding>() {

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        AppState.isLoginDialogShowing = false
    }

    /**
     * appName is read in bindContent and on clicks, and loginUrl on the login click. Reading
     * either while unset throws UninitializedPropertyAccessException.
     */
    lateinit var appName: String
    lateinit var loginUrl: String

    /**
     * When this is null, the login click opens loginUrl in a new web tab instead.
     */
    var onLoginClick: ((String) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLoginRequiredBinding {
        // The view is inflated without a parent, so the container argument goes unused.
        val root = inflater.inflate(R.layout.dialog_login_required, null, false)
        val btnOk = root.findViewById<AppCompatTextView>(R.id.btn_ok)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.btn_ok)}")
        val ivIcon = root.findViewById<ShapeableImageView>(R.id.iv_icon)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_icon)}")
        val ivWhyLogin = root.findViewById<AppCompatImageView>(R.id.iv_why_login)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_why_login)}")
        val llWhy = root.findViewById<LinearLayoutCompat>(R.id.ll_why)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ll_why)}")
        val llWhyLogin = root.findViewById<LinearLayoutCompat>(R.id.ll_why_login)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ll_why_login)}")
        val tvDesc1 = root.findViewById<AppCompatTextView>(R.id.tv_1_desc)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_1_desc)}")
        val tvDesc2 = root.findViewById<AppCompatTextView>(R.id.tv_2_desc)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_2_desc)}")
        // tv_3_desc, tv_5_desc and tv_title are only checked to exist. They stay out of the
        // binding, so nothing here sets their content.
        root.findViewById<AppCompatTextView>(R.id.tv_3_desc)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_3_desc)}")
        val tvDesc4 = root.findViewById<AppCompatTextView>(R.id.tv_4_desc)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_4_desc)}")
        root.findViewById<AppCompatTextView>(R.id.tv_5_desc)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_5_desc)}")
        val tvPolicy = root.findViewById<AppCompatTextView>(R.id.tv_policy)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_policy)}")
        root.findViewById<LinearLayoutCompat>(R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_title)}")
        // This throws ClassCastException if the layout root is not a ConstraintLayout.
        val root2 = root as ConstraintLayout
        return DialogLoginRequiredBinding(root2, btnOk, ivIcon, ivWhyLogin, llWhy, llWhyLogin, tvDesc1, tvDesc2, tvDesc4, tvPolicy)
    }

    override fun onContentReady() {

    }

    override fun bindContent() {
        EventReporter.reportEventWithArg("ED_why_login_show", FileNameUtils.appEventParams(appName))
        AppState.isLoginDialogShowing = true
        binding.ivIcon.setImageResource(FileNameUtils.appIconRes(appName, true, 2))
        binding.tvDesc1.text = getString(R.string.FD_download_Tips4, appName)
        // The description is the plain Tips5 text followed by two bold runs added through
        // SpanUtils.appendBold. Wrapping the builder in SpannedString fixes the result as
        // immutable styled text.
        binding.tvDesc2.text = SpannedString(SpannableStringBuilder().apply {
            append(getString(R.string.FD_download_Tips5, appName))
            SpanUtils.appendBold(this, getString(R.string.FD_download_Tips_bold1, appName))
            SpanUtils.appendBold(this, getString(R.string.FD_download_Tips_bold2))
        })
        binding.tvDesc4.text = getString(R.string.FD_why_login_popup4, appName)

        // Each listener gets its own LongRef, so a fast tap on one view does not block a tap on
        // another. The ids 0, 1 and 2 select the login, toggle and policy branches.
        binding.btnOk.setOnClickListener(LoginClickListener(Ref.LongRef(), this, 0))
        binding.llWhyLogin.setOnClickListener(LoginClickListener(Ref.LongRef(), this, 1))
        binding.tvPolicy.setOnClickListener(LoginClickListener(Ref.LongRef(), this, 2))

    }
}

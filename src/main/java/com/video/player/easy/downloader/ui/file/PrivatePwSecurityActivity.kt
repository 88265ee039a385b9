/*
 * Shows one entry of the titles list as the question above a PIN field, and focuses that field
 * with the soft keyboard on each resume. Four views share one click listener class, and PIN setup
 * state from the view model reaches a lifecycle-bound observer.
 */
package com.video.player.easy.downloader.ui.file

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import base.BaseBindingActivity
import databinding.ActivityPrivatePwSecurityBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.BarUtils as ScreenUtils

class PrivatePwSecurityActivity : BaseBindingActivity<ActivityPrivatePwSecurityBinding>() {

    /**
     * Index into titles of the question now shown; showCurrentTitle shows it again.
     */
    private var position: Int = 0
    /**
     * Resolved on first access; showTitle treats its value as a list of strings indexed by
     * position.
     */
    val titles = lazy(
        androidx.activity.e_2(this, 12)
    )

    private val viewModel: com.video.player.easy.downloader.ui.file.PinViewModel by viewModels()

    override fun inflateBinding(): ActivityPrivatePwSecurityBinding =
        ActivityPrivatePwSecurityBinding.inflate(layoutInflater)

    override fun showCurrentTitle() {
        showTitle(position)
    }

    override fun initView(bundle: Bundle?) {
        yl.d0_2.k1(this, 0)
        // Push the title bar below the status bar
        val llTitle = binding!!.llTitle
        val params = llTitle.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = ScreenUtils.getStatusBarHeight()
        // Assigning the params back is what makes the view apply the new top margin.
        llTitle.layoutParams = params
        val ivTitleBack = binding!!.ivTitleBack
        // All four click targets use the same listener class and differ only in the trailing
        // index: 0 for the back icon, 1 for skip, 2 for the question row and 3 for confirm.
        ivTitleBack.setOnClickListener(
            com.video.player.easy.downloader.ui.file.PrivatePwSecurityClickListener(
                androidx.emoji2.text.o_2.u(ivTitleBack, "ivTitleBack"), this@PrivatePwSecurityActivity, 0
            )
        )
        val tvSkip = binding!!.tvSkip
        tvSkip.setOnClickListener(
            com.video.player.easy.downloader.ui.file.PrivatePwSecurityClickListener(
                androidx.emoji2.text.o_2.v(tvSkip, "tvSkip"), this@PrivatePwSecurityActivity, 1
            )
        )
        val llQuestion = binding!!.llQuestion
        llQuestion.setOnClickListener(
            com.video.player.easy.downloader.ui.file.PrivatePwSecurityClickListener(
                androidx.emoji2.text.o_2.w(llQuestion, "llQuestion"), this@PrivatePwSecurityActivity, 2
            )
        )
        val btnConfirm = binding!!.btnConfirm
        btnConfirm.setOnClickListener(
            com.video.player.easy.downloader.ui.file.PrivatePwSecurityClickListener(
                androidx.emoji2.text.o_2.v(btnConfirm, "btnConfirm"), this@PrivatePwSecurityActivity, 3
            )
        )
        // Bound to this activity's lifecycle, so state changes reach PrivatePwSecurityCallback
        // only while the screen is at least started.
        viewModel.pinSetupState
            .observe(this, Observer(com.video.player.easy.downloader.ui.file.PrivatePwSecurityCallback(this, 0)))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the keyboard comes back after returning from another screen.
        focusPinField()
    }

    /**
     * position must lie within titles, and it is stored before the lookup.
     */
    fun showTitle(position: Int) {
        this.position = position
        val title = (titles.value as List<*>)[position] as String
        binding!!.tvQuestion.text = title
    }

    fun focusPinField() {
        val pinEdittext: EditText = binding!!.edtPin
        KeyboardUtils.showSoftInput(pinEdittext)
    }

    /** The question now shown, stored with the answer. */
    val question: String
        get() = binding!!.tvQuestion.text.toString()

    /**
     * Only finishes the screen; no result is set for the caller.
     */
    fun onPinVerified() = finish()

    companion object {
        // Starts the screen with a plain intent that carries no extras.
        fun start(context: Context) = context.startActivity(Intent(context, PrivatePwSecurityActivity::class.java))
    }
}

/*
 * Recovery screen that shows one security question and sends the typed answer to
 * PinViewModel.checkAnswer. The confirm button is enabled only while the answer field holds text,
 * checked first in initData and then after every text change. When pinResult emits true, it opens
 * PrivatePwActivity with type 1, the forgotten-PIN path, so the user can set a new PIN. This
 * screen stays on the back stack behind it.
 */
package com.video.player.easy.downloader.ui.file

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.core.widget.doAfterTextChanged
import com.video.player.easy.downloader.ui.base.BaseActivity
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.databinding.ActivityPrivatePwForgetBinding
import com.blankj.utilcode.util.KeyboardUtils
import app.util.ResourceUtils
import config.getConfiguration
import com.blankj.utilcode.util.BarUtils as ScreenUtils
import com.blankj.utilcode.util.BarUtils as StatusBarUtils
import util.click

class PrivatePwForgetActivity : BaseActivity<ActivityPrivatePwForgetBinding>()
{
    companion object
    {
        const val defaultIndex = 0
    }

    /**
     * Picks the question shown from questions and is also passed to checkAnswer, so both use the
     * same position.
     */
    private val index: Int by lazy { 0 }
    /**
     * Read lazily because getString needs the activity's resources, which are not ready while
     * fields are initialized.
     */
    private val questions by lazy {
        arrayListOf(
            getString(R.string.FD_question1),
            getString(R.string.FD_question2),
            getString(R.string.FD_question3),
            getString(R.string.FD_question4)
        )
    }
    private val viewModel: PinViewModel by viewModels()

    override fun createBinding(): ActivityPrivatePwForgetBinding = ActivityPrivatePwForgetBinding.inflate(layoutInflater)

    override fun initData()
    {
        val answer = binding.edtPin.text
        binding.tvQuestion.text = questions[index]
        // With an empty field the button starts disabled.
        binding.btnConfirm.isEnabled = !answer.isNullOrEmpty()
    }

    override fun initViews(savedInstanceState: Bundle?) = binding.run {
        StatusBarUtils.setStatusBarColor(this@PrivatePwForgetActivity, 0)
        // Dark status bar icons unless night mode is on
        val interVal = (ResourceUtils.getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
        runCatching { StatusBarUtils.setStatusBarLightMode(window, interVal) }
        // Keep the title bar below the status bar
        llTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = ScreenUtils.getStatusBarHeight() }

        ivTitleBack.click { finish() }

        btnConfirm.click {
            // The outcome comes back through pinResult, not as a return value.
            viewModel.checkAnswer(this@PrivatePwForgetActivity, index, edtPin.text.toString())
        }

        edtPin.doAfterTextChanged { text ->
            binding.btnConfirm.isEnabled = !text.isNullOrEmpty()
        }

        viewModel.pinResult.observe(this@PrivatePwForgetActivity) { itBean ->
            if (itBean == true)
            {
                // The "type" extra of 1 matches the forgotten-PIN branch in
                // PrivatePwActivity.initData.
                startActivity(Intent(this@PrivatePwForgetActivity, PrivatePwActivity::class.java).putExtra("type", 1))
            }
        }
    }

    override fun onResume()
    {
        super.onResume()
        // Reopens the keyboard on each resume, including when the user comes back from the PIN
        // screen.
        focusAnswerInput()
    }

    fun focusAnswerInput()
    {
        val mEdtView: View = binding.edtPin
        KeyboardUtils.showSoftInput(mEdtView)
    }
}

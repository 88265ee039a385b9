/*
 * Screen where the user types a PIN, with the title and hint picked from the type extra that start
 * passes in. Each completed entry from the PIN field goes to PrivatePwCheckCoroutine, run in the
 * activity's lifecycle scope. The screen closes when PinViewModel's pinResult emits true. A forget
 * link opens the security-question screen, and the soft keyboard is raised on every resume so
 * typing can start at once.
 */
package com.video.player.easy.downloader.ui.file

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import popup.InputDoneListener
import com.video.player.easy.downloader.ui.base.BaseActivity
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.databinding.ActivityPrivatePwBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.BarUtils as ScreenUtils
import com.blankj.utilcode.util.BarUtils as StatusBarUtils
import util.click

class PrivatePwActivity : BaseActivity<ActivityPrivatePwBinding>()
{
    companion object
    {
        // Fallback when the intent has no type extra, which selects the first-PIN title and hint.
        const val defaultType: Int = 0

        /** type 0 sets a first PIN, 1 follows a forgotten PIN, 2 resets it. */
        fun start(context: Context, type: Int) =
            context.startActivity(Intent(context, PrivatePwActivity::class.java).putExtra("type", type))
    }

    private val viewModel: PinViewModel by viewModels()
    var password: String? = null

    override fun createBinding(): ActivityPrivatePwBinding = ActivityPrivatePwBinding.inflate(layoutInflater)

    override fun initData()
    {
        // Example: type 2 gives the forgetPIN3 title, while any value other than 1 or 2, including
        // a missing extra, falls through to the first-PIN texts.
        val type = intent.getIntExtra("type", defaultType)

        if (type == 1)
        {
            binding.tvTitle.text = getString(R.string.FD_PF_forgetPIN2)
            // Types 1 and 2 share this hint and differ only in the title.
            binding.tvHint.text = getString(R.string.FD_PF_set_PIN4)
        }
        else if (type == 2)
        {
            binding.tvTitle.text = getString(R.string.FD_PF_forgetPIN3)
            binding.tvHint.text = getString(R.string.FD_PF_set_PIN4)
        }
        else
        {
            binding.tvTitle.text = getString(R.string.FD_PF_set_PIN1)
            binding.tvHint.text = getString(R.string.FD_PF_set_PIN1)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) = binding.run {
        StatusBarUtils.setStatusBarColor(this@PrivatePwActivity, 0)
        // Keep the title bar below the status bar
        llTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = ScreenUtils.getStatusBarHeight() }
        ivTitleBack.click { finish() }

        tvForget.click { startActivity(Intent(this@PrivatePwActivity, PrivatePwForgetActivity::class.java)) }

        // A completed entry is checked: the first is kept in password, the second must repeat it.
        edtPin.inputDoneListener = InputDoneListener { _, input ->
            lifecycleScope.launch { PrivatePwCheckCoroutine(this@PrivatePwActivity, input).invoke(this) }
        }

        // Only a true value closes the screen; false or null leave it open for another try.
        viewModel.pinResult.observe(this@PrivatePwActivity) { itBean ->
            if (itBean == true) finish()
        }
    }

    override fun onResume()
    {
        super.onResume()
        // Runs on each resume, including the return from the forget screen, so the keyboard comes
        // back for the PIN field.
        focusPinInput()
    }

    fun focusPinInput()
    {
        val mEdtView: View = binding.edtPin
        KeyboardUtils.showSoftInput(mEdtView)
    }
}

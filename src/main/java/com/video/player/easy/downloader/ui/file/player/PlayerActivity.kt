/*
 * Shows one PlayerTabFragment full screen: initView colours the status bar, pads the root by
 * SerialHelpers.loadCachedVersion(), hides the title bar, then reuses or creates the fragment and
 * sets its immersive flag on both paths.
 */
package com.video.player.easy.downloader.ui.file.player

import android.os.Bundle
import android.view.View
import androidx.emoji2.text.o_2
import com.facebook.appevents.j_2
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.base.BaseActivity
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import androidx.viewbinding.ViewBinding
import app.ui.binding.ActivityFragmentBinding
import common.AppState
import app.serial.SerialHelpers
import app.ads2.ButtonClickListener

class PlayerActivity : BaseActivity<ActivityFragmentBinding>() {

    /**
     * Holds the fragment in R.id.fragment once initView has run, and is null before that.
     */
    var playerFragment: PlayerTabFragment? = null
    override fun createBinding(): ViewBinding {
        return ActivityFragmentBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppState.setStatusBarColor(this, getColor(R.color.c1))
        binding.rootCopy.setPadding(0, SerialHelpers.loadCachedVersion(), 0, 0)
        binding.titleBar.visibility = View.GONE
        j_2.H0(window, true)
        // On recreation the fragment manager has already re-added the old fragment, so it is
        // looked up instead of creating a second one; on a fresh start savedInstanceState is null
        // and restored stays null.
        val restored = savedInstanceState?.let {
            supportFragmentManager.findFragmentById(R.id.fragment) as? PlayerTabFragment
        }
        playerFragment = (restored ?: PlayerTabFragment()).apply {
            immersive = true
        }
        // The fragment is added only here, and only when no instance was restored into
        // R.id.fragment.
        if (restored == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment, playerFragment!!)
                .commit()
        }
        binding.backButton.setOnClickListener(
            ButtonClickListener(o_2.u(binding.backButton, "ivTitleBack"), this, 12)
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
    }

}

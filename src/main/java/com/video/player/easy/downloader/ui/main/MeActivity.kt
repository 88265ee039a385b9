/*
 * Shows MeTabFragment as a page of its own, under a title bar with a back arrow. initView sets the
 * status bar colour, pads the title bar by SerialHelpers.loadCachedVersion(), sets the title and
 * puts a standalone MeTabFragment into the container. The back arrow closes the page. A result
 * code of 199 from any activity started from here also closes it.
 */
package com.video.player.easy.downloader.ui.main

import android.content.Intent
import android.os.Bundle
import com.facebook.appevents.j_2
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.main.tabs.MeTabFragment
import app.serial.SerialHelpers
import ui.dialog.BaseActivity
import androidx.viewbinding.ViewBinding
import app.ui.binding.ActivityFragmentBinding
import app.state.AppState

class MeActivity : BaseActivity() {
    override fun createBinding(): ViewBinding? {
        return ActivityFragmentBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppState.setStatusBarColor(this, getColor(R.color.c1))
        (binding!! as ActivityFragmentBinding).titleBar.setPadding(0, SerialHelpers.loadCachedVersion(), 0, 0)
        (binding!! as ActivityFragmentBinding).tvTitle.setText(R.string.FD_doc_settings)
        // Needs the window, so it runs from initView after the binding exists.
        j_2.H0(window, true)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment, MeTabFragment().apply {
            // Set before the commit, so the fragment sees the flag before its own views are set
            // up.
            isStandalone = true
        })
        transaction.commit()

        (binding!! as ActivityFragmentBinding).ivTitleBack.setOnClickListener {
            finish()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any launched screen that returns 199 closes this
        // page too.
        if (resultCode == 199){
            finish()
        }
    }
}

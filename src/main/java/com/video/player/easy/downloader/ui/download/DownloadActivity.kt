/*
 * Hosts a DownloadTabFragment in edit mode inside a generic fragment container screen, hiding the
 * shared title bar and showing a fixed title. setupUi builds everything once. The stored
 * tabFragment reference is later checked on back presses, and result code 199 from any launched
 * activity closes the screen.
 */
package com.video.player.easy.downloader.ui.download

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.emoji2.text.o_2
import androidx.viewbinding.ViewBinding
import com.facebook.appevents.j_2
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import app.ads2.ButtonClickListener
import app.common.AppUtils
import app.serial.SerialHelpers
import app.ui.binding.ActivityFragmentBinding
import ui.dialog.BaseActivity

class DownloadActivity : BaseActivity() {

    var tabFragment: DownloadTabFragment? = null

    override fun setupUi(bundle: Bundle?) {
        AppUtils.setStatusBar(this, getColor(R.color.c1))
        initActivity()
    }

    override fun initViews() {
    }

    override fun inflateBinding(): ViewBinding {
        return ActivityFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Relies on binding already holding an ActivityFragmentBinding: a null binding or another
     * binding type throws here. The root gets SerialHelpers.loadCachedVersion() as its top padding
     * before the fragment is attached.
     */
    private fun initActivity(){
        (binding!! as ActivityFragmentBinding).rootCopy.setPadding(0, SerialHelpers.loadCachedVersion(), 0, 0)
        (binding!! as ActivityFragmentBinding).titleBar.visibility = View.GONE
        (binding!! as ActivityFragmentBinding).title.setText(R.string.FD_doc_down1)

        j_2.H0(window, true)

        // editMode is set on the instance before the transaction is committed, so the value is
        // already in place when the fragment is created.
        val fragment = DownloadTabFragment().apply {
            this.editMode = true
        }
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment, fragment)
            commit()
        }
        // Kept so onBackPressed can query the fragment. Until this line runs it is null, and back
        // then falls through to the default handling.
        tabFragment = fragment

        val ivTitleBack = (binding!! as ActivityFragmentBinding).ivTitleBack
        ivTitleBack.setOnClickListener(
            ButtonClickListener(o_2.u(ivTitleBack, "ivTitleBack"), this, 9)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is ignored; only result code 199 closes this screen.
        if (resultCode == 199) {
            finish()
        }
    }

    /**
     * A false result from isStatusBarLight(), or a null tabFragment, leads to the default back
     * handling. Only true keeps the activity open.
     */
    override fun onBackPressed() {
        // the tab fragment gets the first chance to consume the back press
        if (tabFragment?.isStatusBarLight() != true) {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
    }
}

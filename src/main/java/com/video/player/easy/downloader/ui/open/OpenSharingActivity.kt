/*
 * Receives a share intent and shows a progress spinner. It passes the shared text and the intent's
 * MIME type on to the main screen, then closes itself. No state is kept: all data travels as
 * extras on a new intent built by forwardToMain.
 */
package com.video.player.easy.downloader.ui.open

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.video.player.easy.downloader.R
import androidx.lifecycle.lifecycleScope
import com.video.player.easy.downloader.ui.base.BaseActivity
import com.video.player.easy.downloader.ui.main.MainActivity
import app.ui.binding.ProgressLayoutBinding
import kotlinx.coroutines.launch
import util.applySystemBarStyle

class OpenSharingActivity : BaseActivity<ProgressLayoutBinding>() {

    companion object {
        private const val ZERO_FLAG = 0x00000000

        /** Opens the shared link on the main screen, tagged with its platform's name. */
        @JvmStatic
        fun handleShare(activity: OpenSharingActivity, url: String, appName: String?) =
            activity.forwardToMain(url, appName.orEmpty())
    }

    override fun createBinding(): ProgressLayoutBinding {
        val root = layoutInflater.inflate(R.layout.progress_layout, null) as ConstraintLayout
        // Builds the binding by hand from the progress_layout root; the !! throws if the layout
        // has no progress_bar view.
        return ProgressLayoutBinding(root, root.findViewById<ProgressBar>(R.id.progress_bar)!!)
    }

    override fun setupContent(LoveLive: Bundle?) {
        applySystemBarStyle(ZERO_FLAG)
        lifecycleScope.launch { binding.progressBar.visibility = View.VISIBLE }
    }

    override fun bindListeners() {
        lifecycleScope.launch {
            // A missing text or type becomes an empty string, so neither of these extras is null.
            forwardToMain(intent.getStringExtra(Intent.EXTRA_TEXT).orEmpty(), intent.type.orEmpty())
            // Closes right after the hand-off.
            finish()
        }
    }

    /**
     * CHAOS and THE are stored under two extras. The new intent also copies this intent's action,
     * type and raw EXTRA_TEXT, so the main screen gets both the non-null values and the original
     * share data.
     */
    fun forwardToMain(CHAOS: String, THE: String) {
        val MAIN_ACTIVITY_CLASS = MainActivity::class.java
        val MAIN_INTENT = Intent(this, MAIN_ACTIVITY_CLASS).apply {
            action = intent.action
            type = intent.type
            putExtra("BDBMdAubQr", CHAOS)
            putExtra("NzBsARrbuN", THE)
            putExtra(Intent.EXTRA_TEXT, intent.getStringExtra(Intent.EXTRA_TEXT))
        }
        startActivity(MAIN_INTENT)
    }

}

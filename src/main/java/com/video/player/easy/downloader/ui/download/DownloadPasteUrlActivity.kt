/*
 * Screen where the user pastes a video link. setupUi tints the status bar and launches a clipboard
 * check in the lifecycle scope. initViews gives five views PasteUrlClickListener instances that
 * share one timer and are told apart by types 0 to 4. The social app's name arrives as the
 * key_site extra set by start, and sourceSite or pasteSource read it back.
 */
package com.video.player.easy.downloader.ui.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.common.AppUtils
import app.detect.dialog.ClipboardCheckCoroutine
import app.detect.dialog.PasteUrlClickListener
import app.ui.binding.ActivityPasteUrlBinding
import com.video.player.easy.downloader.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import ui.dialog.BaseActivity

/** Paste a link of a social app's video and download it in the browser (click types 0 back, 1 open app, 2 paste, 3 download, 4 url field). */
class DownloadPasteUrlActivity : BaseActivity() {
    /**
     * One LongRef is handed to all five listeners, so they all read and write the same value.
     */
    private val clickTimer = Ref.LongRef()

    override fun setupUi(bundle: Bundle?) {
        AppUtils.setStatusBar(this, getColor(R.color.c1))
        // The check runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { ClipboardCheckCoroutine(this@DownloadPasteUrlActivity).check() }
    }

    override fun initViews() {
        val b = binding as ActivityPasteUrlBinding
        b.ivBack.setOnClickListener(PasteUrlClickListener(clickTimer, this, 0))
        b.tvOpenApp.setOnClickListener(PasteUrlClickListener(clickTimer, this, 1))
        b.tvPaste.setOnClickListener(PasteUrlClickListener(clickTimer, this, 2))
        b.tvDownload.setOnClickListener(PasteUrlClickListener(clickTimer, this, 3))
        b.etUrl.setOnClickListener(PasteUrlClickListener(clickTimer, this, 4))
    }

    override fun inflateBinding(): ViewBinding = ActivityPasteUrlBinding.inflate(layoutInflater)

    /** The social app this screen was opened for ("Facebook", "Instagram", ...), or null. */
    fun sourceSite(): String? = intent.getStringExtra(KEY_SITE)

    companion object {
        const val KEY_SITE = "key_site"

        @JvmStatic
        fun pasteSource(activity: DownloadPasteUrlActivity): String? = activity.sourceSite()

        @JvmStatic
        fun start(context: Context, site: String?) {
            // A null site stores a null extra, and sourceSite then returns null.
            context.startActivity(Intent(context, DownloadPasteUrlActivity::class.java).putExtra(KEY_SITE, site))
        }
    }
}

package com.video.player.easy.downloader.ui.file

import android.content.Context
import android.content.Intent
import com.video.player.easy.downloader.ui.guide.GuideTabActivity

/** Opens [url] in the guide browser (GuideTabActivity loads KEY_URL when KEY_ACTION is set). */
object GuideTabLauncher {
    fun start(context: Context, title: String?, url: String?) {
        val intent = Intent(context, GuideTabActivity::class.java)
            .putExtra("KEY_ACTION", "load").putExtra("KEY_URL", url)
        context.startActivity(intent)
    }
}

package com.video.player.easy.downloader.ui.file

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.main.MainActivity
import com.video.player.easy.downloader.ui.open.InWebActivity
import app.search.SearchActivity
import com.video.player.easy.downloader.ui.vip.VipActivity
import file.types.AudioFileTypes
import file.types.ImageFileTypes
import file.types.VideoFileTypes

/** Starts the browser screens (search, main tab, in-app page, VIP) and picks file-type icons. */
object BrowserLauncher {
    /**
     * Opens the search screen with [text] in its input; MainActivity receives the chosen URL
     * ("KEY_RESULT_SEARCH_URL") under request code 1331.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun launch(activity: Activity, text: String, anchor: View?, from: Int) {
        val intent = Intent(activity, SearchActivity::class.java)
            .putExtra("KEY_URL", text)
            .putExtra("KEY_FROM", from)
        activity.startActivityForResult(intent, 1331)
        activity.overridePendingTransition(0, 0)
    }

    @JvmStatic
    fun openSearch(activity: Activity, text: String, anchor: View?, from: Int) = launch(activity, text, anchor, from)

    @JvmStatic
    fun open(activity: Activity, text: String, anchor: View?, from: Int) = launch(activity, text, anchor, from)

    /** Opens a link in a browser tab. */
    @JvmStatic
    fun launch(activity: Activity, url: String) = open(activity, url, true)

    /** Opens a platform link on the main screen, tagged with the platform's name. */
    @JvmStatic
    fun launch(activity: Activity, appName: String, url: String) {
        activity.startActivity(
            Intent(activity, MainActivity::class.java)
                .putExtra("BDBMdAubQr", url)
                .putExtra("NzBsARrbuN", appName)
                .putExtra("KEY_INTENT_URL", url)
        )
    }

    /**
     * inApp: the link opens in a browser tab of MainActivity; otherwise on the plain
     * in-app page (policy, terms).
     */
    @JvmStatic
    fun open(context: Context, url: String, inApp: Boolean) {
        val intent = if (inApp) {
            Intent(context, MainActivity::class.java)
                .putExtra("KEY_INTENT_URL", url)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        } else {
            Intent(context, InWebActivity::class.java).putExtra("UoOaKUIebx", url)
        }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openUrl(context: Context, url: String, inApp: Boolean) = open(context, url, inApp)

    @JvmStatic
    fun openVipPage(context: Context) {
        val intent = Intent(context, VipActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The icon shown for a file of the given extension. */
    @JvmStatic
    fun getFileIcon(ext: String?): Int {
        val e = ext?.lowercase()?.removePrefix(".") ?: ""
        return when {
            e in VideoFileTypes.videoExtensions -> R.drawable.default_movie
            e in AudioFileTypes.audioExtensions -> R.drawable.music_no
            e in ImageFileTypes.imageExtensions -> R.drawable.document_jpg
            else -> R.drawable.folder_01
        }
    }

    @JvmStatic
    fun iconFor(ext: String?): Int = getFileIcon(ext)

    @JvmStatic
    fun iconForExtension(ext: String?): Int = getFileIcon(ext)
}

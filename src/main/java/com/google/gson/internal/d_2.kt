package com.google.gson.internal

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.room.Room
import com.kwai.network.ads.AdFragmentActivity
import com.video.player.easy.downloader.db.BrowserDB

/** Companion holder of the app's database (BrowserDB.Companion, BrowserDB.migrationHolder): opens it once. */
open class d_2(@JvmField val id: Int = 0, @JvmField val arity: Int = 0) {

    fun getInstance(): BrowserDB = BrowserDB.instance ?: synchronized(BrowserDB::class.java) {
        BrowserDB.instance ?: Room.databaseBuilder(e_2.k(), BrowserDB::class.java, "browser.db")
            .addMigrations(BrowserDB.roomConfig)
            .build().also { BrowserDB.instance = it }
    }

    /**
     * Opens a player screen on [path] (at [seek] ms) with its list [tag] and [folder]; the player
     * screens' companions (BrowseVideoActivity, BrowseAudioActivity.companion) give it.
     */
    open fun k(context: android.content.Context, path: String, item: file.types.DownloadItem, seek: Long, tag: String?, folder: String?, playlist: Boolean) {
        throw UnsupportedOperationException("no player screen")
    }

    companion object {
        /** Opens an ad page fragment full screen, with args as its string arguments (Kwai InterstitialAd2). */
        fun a(activity: Activity, fragment: Class<out Fragment>, args: Map<String, String>) =
            AdFragmentActivity.start(activity, fragment, args)

        /** The rating prompt, when due (PopupHelper). */
        fun m(helper: app.feedback.PopupHelper.Companion, activity: ui.dialog.BaseActivity, fm: androidx.fragment.app.FragmentManager) =
            helper.showRatingIfDue(activity, fm)

        /** The download guide of the social app [name], on page [tab]. */
        fun n(context: android.content.Context, name: String?, tab: Int) = context.startActivity(
            android.content.Intent(context, com.video.player.easy.downloader.ui.download.DownloadSocialGuideActivity::class.java)
                .putExtra("NzBsARrbuN", name).putExtra("RTyaPaHjcO", tab)
        )
    }
}

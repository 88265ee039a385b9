package com.google.gson.internal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import app.browser.PrefsStore
import com.blankj.utilcode.util.Utils

/**
 * The app's context and launch helpers. An instance (BaseApplication.contextProvider) hands out
 * the same contexts; [id] and [arity] only tell instances apart.
 */
class e_2(@JvmField val id: Int, @JvmField val arity: Int) {

    @JvmName("application")
    fun k(): Application = Companion.k()

    @JvmName("context")
    fun m(): Context = Companion.m()

    fun getApplication(): Application = Companion.k()

    fun getContext(): Context = Companion.m()

    /** The application's onCreate has begun (OpenActivity waits for it). */
    fun isReady(): Boolean = started

    /** Ads may show: the user is not VIP. */
    fun p(): Boolean = Companion.o()

    companion object {
        /** Set by the application once its localized context exists. */
        @JvmField
        @Volatile
        var localized: Context? = null

        /** Set by BaseApplication.onCreate, with its instance. */
        @JvmField
        @Volatile
        var started = false

        /** The app once its onCreate has begun (Utils.getApp() looks it up from the main thread only before that). */
        @JvmStatic
        fun k(): Application =
            if (com.video.player.easy.downloader.app.BaseApplication.isReady()) com.video.player.easy.downloader.app.BaseApplication.instance
            else Utils.getApp()

        /** Ads may show: the VIP count ("WisqCNYCNg", set only by a purchase) is not positive. */
        @JvmStatic
        fun o(): Boolean = PrefsStore.getInt("WisqCNYCNg", 0) <= 0

        /** The context to read texts and colours from: the localized one once set. */
        @JvmStatic
        fun m(): Context = localized ?: k()

        /** Queues [token] as the push id to send: pending ("bwagBkITok") until the sync's upload is accepted. */
        @JvmStatic
        fun e(token: String) = PrefsStore.putString(token, "bwagBkITok")

        /** Closes every open activity, before the app relaunches itself (language change). */
        @JvmStatic
        fun i() = com.blankj.utilcode.util.ActivityUtils.finishAllActivities()

        /** The kind of a file by its lower-case extension; null for a folder or an unknown type. */
        @JvmStatic
        fun j(ext: String, isDirectory: Boolean): file.types.FileKind? = when {
            isDirectory -> null
            ext in file.types.ImageFileTypes.imageExtensions -> file.types.FileKind.IMG
            ext in file.types.VideoFileTypes.videoExtensions -> file.types.FileKind.VIDEO
            ext in file.types.DocumentFileTypes.documentExtensions -> file.types.FileKind.DOC
            ext in file.types.AudioFileTypes.audioExtensions -> file.types.FileKind.AUDIO
            ext == "apk" -> file.types.FileKind.APK
            else -> null
        }

        /** Opens the bookmarks screen on a tab: 0 bookmarks, 1 history. */
        @JvmStatic
        fun t(tab: Int, activity: Activity) {
            val intent = Intent().setClassName(activity, "com.video.player.easy.downloader.ui.bookmark.BookmarkActivity")
            intent.putExtra("RTyaPaHjcO", tab)
            activity.startActivity(intent)
        }

        /** Opens the social download guide on a tab. */
        @JvmStatic
        fun u(activity: Activity, tab: Int, newTask: Boolean) {
            val intent = Intent().setClassName(activity, "com.video.player.easy.downloader.ui.download.DownloadSocialGuideActivity")
            intent.putExtra("RTyaPaHjcO", tab)
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }
}

package com.video.player.easy.downloader.ui.file

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import com.video.player.easy.downloader.R

/**
 * Maps page links to the social platforms the app guides downloads for: the platform's name,
 * its event key, icon and app package.
 */
object FileNameUtils {
    private val hosts = linkedMapOf(
        "X" to listOf("x.com", "twitter.com"),
        "Instagram" to listOf("instagram.com"),
        "Pinterest" to listOf("pinterest.com", "pin.it"),
        "TikTok" to listOf("tiktok.com"),
        "Vimeo" to listOf("vimeo.com"),
        "Facebook" to listOf("facebook.com", "fb.watch", "fb.com")
    )
    private val keys = mapOf(
        "X" to "x", "Instagram" to "ins", "Pinterest" to "pin",
        "TikTok" to "tt", "Vimeo" to "vimeo", "Facebook" to "fb"
    )
    private val packages = mapOf(
        "Facebook" to "com.facebook.katana",
        "Instagram" to "com.instagram.android",
        "TikTok" to "com.zhiliaoapp.musically",
        "X" to "com.twitter.android",
        "Pinterest" to "com.pinterest",
        "Vimeo" to "com.vimeo.android.videoapp"
    )

    /** The platforms the download guide shows, in its order. */
    @JvmField
    val PLATFORMS: List<String> = hosts.keys.toList()

    /** The last page link seen, with its title when one was given. */
    var lastUrl: String? = null
    var lastTitle: String? = null

    /** The platform name of a link ("Instagram" ...), or null for any other site. */
    @JvmStatic
    fun getAppName(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        val host = runCatching { Uri.parse(url.trim()).host }.getOrNull()?.lowercase() ?: return null
        return hosts.entries.firstOrNull { (_, list) -> list.any { host == it || host.endsWith(".$it") } }?.key
    }

    @JvmStatic
    fun getFileName(url: String?): String? = getAppName(url)

    @JvmStatic
    fun extractFileName(url: String?): String? = getAppName(url)

    @JvmStatic
    fun getSiteName(url: String?): String? = getAppName(url)

    /** The short key used in event names, "other" for an unknown platform. */
    @JvmStatic
    fun getAppKey(appName: String?): String = keys[appName] ?: "other"

    @JvmStatic
    fun appEventParams(appName: String?): String = getAppKey(appName)

    @JvmStatic
    fun toEventName(name: String?): String = getAppKey(name)

    @JvmStatic
    fun iconForName(name: String?): Int = when (name) {
        "X" -> R.mipmap.ic_twitter
        "Instagram" -> R.mipmap.ic_instagram
        "Pinterest" -> R.mipmap.ic_pinterest
        "TikTok" -> R.mipmap.ic_tiktok
        "Vimeo" -> R.mipmap.ic_vimeo
        "Facebook" -> R.drawable.facebook_2
        else -> R.drawable.ed_sites_downloads
    }

    @JvmStatic
    fun getIconRes(name: String?): Int = iconForName(name)

    @JvmStatic
    fun iconRes(name: String?): Int = iconForName(name)

    /** The platform icon for a platform name, or for a link to one. */
    @JvmStatic
    fun getPlatformIcon(nameOrUrl: String?): Int = iconForName(getAppName(nameOrUrl) ?: nameOrUrl)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun appIconRes(appName: String?, platformOnly: Boolean, kind: Int): Int =
        if (platformOnly || appName in keys) iconForName(appName) else R.mipmap.ic_launcher

    /** Remembers the page last loaded, for the platform checks that follow it. */
    @JvmStatic
    fun recordUrl(url: String?, title: String?) {
        lastUrl = url
        lastTitle = title
    }

    /** Records the finished page and hands its platform name (null for other sites) on. */
    @JvmStatic
    fun checkUrl(url: String?, onPlatform: (String?) -> Unit) {
        recordUrl(url, null)
        onPlatform(getAppName(url))
    }

    /** Opens the platform's own app, or tells the user that it is not installed. */
    @JvmStatic
    fun openApp(activity: Activity, name: String?) {
        val intent = packages[name]?.let { activity.packageManager.getLaunchIntentForPackage(it) }
        if (intent != null) {
            activity.startActivity(intent)
        } else {
            Toast.makeText(activity, activity.getString(R.string.FD_shortcut_not_installed, name ?: ""), Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun openPlatformApp(activity: Activity, nameOrUrl: String?) = openApp(activity, getAppName(nameOrUrl) ?: nameOrUrl)
}

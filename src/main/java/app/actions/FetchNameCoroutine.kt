/*
 * Chooses a download file name that does not clash with a file already in the output folder,
 * falling back to the url's last path segment and then to "NoName". The folder is the external
 * download dir, plus a site subfolder when DownloadConfig has a page for the url. The folder is
 * created, or deleted and recreated if it exists but is not a directory. When there is no clash,
 * the name is returned unchanged and not URL-decoded.
 */
package app.actions

import app.browser.UrlUtils
import app.media.parse2.DownloadConfig
import java.io.File
import java.net.URLDecoder

suspend fun fetchName(fileName: String, url: String): String {
    var name = fileName
    if (name.isEmpty()) {
        name = UrlUtils.getLastPathSegment(url)
    }
    if (name.isEmpty()) name = "NoName"
    var siteName = ""
    DownloadConfig.pages[url]?.let { page ->
        val siteNameStr = DownloadHelper.findSiteName(page)
        siteName = File.separator + siteNameStr
    }
    val outputDir = File(DownloadHelper.externalDownloadDir + siteName)
    if (!outputDir.exists()) {
        outputDir.mkdirs()
    } else if (!outputDir.isDirectory) {
        outputDir.delete()
        outputDir.mkdirs()
    }
    if (File(outputDir, name).exists()) {
        var suffix: Int
        suffix = 0
        while (true) {
            // On a clash a counter is inserted before the last dot and the result is URL-decoded.
            // Example: "a.b.mp4" tries "a.b(1).mp4", then "(2)" and so on, while "video" becomes
            // "video(1)"; suffix 0 first rebuilds the name itself.
            val parts: List<String> = name.split(".")
            val sb = StringBuffer()
            parts.forEachIndexed { index, part ->
                if (index == parts.size - 1) {
                    sb.append(part)
                    if (parts.size == 1 && suffix != 0) sb.append("(" + suffix + ")")
                } else if (index == parts.size - 2) {
                    if (suffix == 0) {
                        sb.append(part).append(".")
                    } else {
                        sb.append(part).append("(" + suffix + ")").append(".")
                    }
                } else {
                    sb.append(part).append(".")
                }
            }
            var candidate: String
            try {
                candidate = URLDecoder.decode(sb.toString(), "UTF-8")
            } catch (e: Exception) {
                candidate = sb.toString()
            }
            if (!File(outputDir, candidate).exists()) {
                return candidate
            }
            suffix++
        }
    }
    return name
}

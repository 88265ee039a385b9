/*
 * URL checks for the browser. isBlockedUrl lower-cases the url with the default locale and defers
 * to DownloadConfig.isDownloadable. matchesBlockedPattern compares the url's registrable domain
 * with each entry of VideoWebViewClient.sharedUrls, in both directions. Both return false for a
 * null url.
 */
package app.browser2

import app.media.parse2.DownloadConfig
import java.util.Locale

object UrlUtils {
    fun isBlockedUrl(url: String?): Boolean {
        if (url == null) return false
        url.lowercase(Locale.getDefault()).let { lowerUrl ->
            return DownloadConfig.isDownloadable(lowerUrl)
        }
    }

    fun matchesBlockedPattern(url: String?): Boolean {
        if (url == null) return false
        val registrableDomain = app.browser.UrlUtils.getRegistrableDomain(url)
        // Example: the domain "example.com" matches the pattern "cdn.example.com" through the
        // second regex, but "myexample.com" matches neither way because "y" is alphanumeric.
        for (pattern in VideoWebViewClient.sharedUrls) {
            // Match either value at the start or right after a non-alphanumeric separator
            if (
                Regex(
                    "(^${Regex.escape(pattern)})|([^a-zA-Z0-9]+${Regex.escape(pattern)})",
                    RegexOption.IGNORE_CASE
                ).containsMatchIn(registrableDomain) ||
                Regex(
                    "(^${Regex.escape(registrableDomain)})|([^a-zA-Z0-9]+${Regex.escape(registrableDomain)})",
                    RegexOption.IGNORE_CASE
                ).containsMatchIn(pattern)
            ) {
                return true
            }
        }
        return false
    }
}

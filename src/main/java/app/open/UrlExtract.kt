package app.open

import app.browser.UrlUtils

/** The first link found in [text], or null. */
fun UrlUtils.extractUrl(text: String?): String? =
    if (text.isNullOrBlank()) null else extractUrls(text).firstOrNull()

/** A loadable URL for [raw] (a scheme is added to a bare web address), or null when it is none. */
fun UrlUtils.normalizeUrl(raw: String?): String? {
    val url = raw?.trim()
    if (url.isNullOrEmpty()) return null
    if (isValidUrl(url)) return url
    return if (isWebUrl(url)) "https://$url" else null
}

/*
 * Pairs url with pageUrl; headers is a val fixed at null.
 */
package app.media.parse2

class PageRequest(
    val url: String,
    val pageUrl: String,
) {
    val headers: Map<String, String>? = null
}

package media

import app.browser.UrlUtils

/** Whether a request of a page is an HLS playlist worth listing. */
fun playlistCheck(url: String, @Suppress("UNUSED_PARAMETER") pageUrl: String): Boolean = UrlUtils.isM3u8Url(url)

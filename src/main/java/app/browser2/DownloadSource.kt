package app.browser2

/** Where a download was started: the page detector, a pasted link, or the browser's own download. */
enum class DownloadSource {
    SNIFFER,
    PARSE_URL,
    WEB
}

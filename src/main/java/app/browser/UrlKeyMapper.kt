package app.browser

/**
 * Maps a URL to the key two shortcuts are compared by: no scheme, no "www.", no trailing slash,
 * lower case. [id] is the variant callers pick; 1 is the shortcut key.
 */
class UrlKeyMapper(private val id: Int) : (String) -> String {
    override fun invoke(url: String): String {
        var key = url.trim().lowercase()
        key = key.substringAfter("://", key)
        if (key.startsWith("www.")) key = key.substring(4)
        return key.trimEnd('/')
    }
}

/*
 * Stateless string helpers for URLs and file names: checking whether text is a URL, pulling URLs
 * out of free text, resolving relative links, extracting hosts and registrable domains, and
 * splitting query strings. File-name helpers derive extensions from names or MIME types and probe
 * the disk for a free name. The short members near the top only forward to the full helpers
 * further down. Nothing is cached between calls; the shared data are the read-only video extension
 * list and the MIME-to-extension map.
 */
package app.browser

import android.net.Uri
import android.text.TextUtils
import android.util.Patterns
import com.video.player.easy.downloader.R
import java.io.File
import java.net.URI
import java.net.URL
import java.net.URLDecoder
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects
import java.util.regex.Pattern

object UrlUtils {

    init {
        val MIME_TYPE_OCTET = "application/octet-stream"
        val MIME_TYPE_TEXT = "text/plain; charset=utf-8"
        val MIME_TYPE_HTML = "text/html"

        // Mime types per video extension; the map is built but not kept
        hashMapOf(
            Pair("m3u8", arrayListOf(MIME_TYPE_OCTET, "application/vnd.apple.mpegurl", "application/mpegurl", "application/x-mpegurl", "audio/mpegurl", "audio/x-mpegurl", MIME_TYPE_TEXT, MIME_TYPE_HTML, "m3u8")),
            Pair("mp4", arrayListOf("video/mp4", "application/mp4", "video/h264")),
            Pair("flv", arrayListOf("video/x-flv")),
            Pair("f4v", arrayListOf("video/x-f4v")),
            Pair("mpeg", arrayListOf("video/vnd.mpegurl")),
        )
    }


    fun isValidUrl(url: String?): Boolean {
        if (url.isNullOrEmpty())
            return false

        return try {
            URL(url)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * These one-line members forward to the full helpers below, so any change in behaviour belongs
     * in those helpers.
     */
    fun isUrlLike(url: String) = isWebUrl(url)
    /** The type of a file name: its extension, lower case ("" when it has none). */
    fun mediaTypeOf(fileName: String) = getFileExtension(fileName).lowercase(Locale.ROOT)
    /**
     * Needs an exact match, so "mp4" is a media type but "MP4" is not; mediaTypeOf lowercases
     * first.
     */
    fun isMediaType(type: String) = type in VIDEO_EXTENSIONS
    fun getDomain(url: String?) = getHost2(url)
    fun isSupportedUrl(url: String?) = isValidUrl(url)
    fun appendExtensionForMime(fileName: String, contentType: String) = appendExtension(fileName, contentType)
    fun getExtensionIfValid(filename: String) = extensionIfValid(filename)

    /**
     * Leading and trailing whitespace is ignored. Square brackets are percent-encoded before the
     * whole string is matched against Android's WEB_URL pattern, so a URL containing them is
     * judged as if it were encoded.
     */
    fun isWebUrl(url: String): Boolean {
        return try {
            val str1 = url.trim().toString()
            val sb2 = str1.replace("[", "%5B", false)
            val s = sb2.replace("]", "%5D", false)
            Patterns.WEB_URL.matcher(s).matches()
        } catch (e: Exception) {
            false
        }
    }


    /**
     * Visible to Java as a plain static field. isVideoUrl does a substring test against each
     * entry, while isMediaType needs an exact match.
     */
    @JvmField val VIDEO_EXTENSIONS = arrayListOf(
        "m3u8",
        "mp4",
        "flv",
        "mpeg",
    )

    /**
     * Looked up by exact key, so a Content-Type with parameters such as "text/html; charset=utf-8"
     * finds no entry.
     */
    val MIME_TYPE_EXTENSIONS: Map<String, String> = mapOf(
        "application/manifest+json" to "webmanifest", "text/javascript" to "js",
        "application/json" to "json", "application/msword" to "doc",
        "application/n-quads" to "nq", "application/n-triples" to "nt",
        "application/octet-stream" to "bin", "application/oda" to "oda",
        "application/pdf" to "pdf", "application/pkcs7-mime" to "p7c",
        "application/postscript" to "ps", "application/trig" to "trig",
        "application/vnd.apple.mpegurl" to "m3u8", "application/vnd.ms-excel" to "xls",
        "application/vnd.ms-powerpoint" to "ppt", "application/wasm" to "wasm",
        "application/x-bcpio" to "bcpio", "application/x-cpio" to "cpio",
        "application/x-csh" to "csh", "application/x-dvi" to "dvi",
        "application/x-gtar" to "gtar", "application/x-hdf" to "hdf",
        "application/x-hdf5" to "h5", "application/x-latex" to "latex",
        "application/x-mif" to "mif", "application/x-netcdf" to "cdf",
        "application/x-pkcs12" to "p12", "application/x-pn-realaudio" to "ram",
        "application/x-python-code" to "pyc", "application/x-sh" to "sh",
        "application/x-shar" to "shar", "application/x-shockwave-flash" to "swf",
        "application/x-sv4cpio" to "sv4cpio", "application/x-sv4crc" to "sv4crc",
        "application/x-tar" to "tar", "application/x-tcl" to "tcl",
        "application/x-tex" to "tex", "application/x-texinfo" to "texi",
        "application/x-troff" to "roff", "application/x-troff-man" to "man",
        "application/x-troff-me" to "me", "application/x-troff-ms" to "ms",
        "application/x-ustar" to "ustar", "application/x-wais-source" to "src",
        "application/xml" to "xsl", "application/zip" to "zip",
        "audio/3gpp" to "3gp", "audio/3gpp2" to "3g2", "audio/aac" to "aac",
        "audio/basic" to "au", "audio/mpeg" to "mp3", "audio/opus" to "opus",
        "audio/x-aiff" to "aiff", "audio/x-pn-realaudio" to "ra",
        "audio/x-wav" to "wav", "image/avif" to "avif", "image/bmp" to "bmp",
        "image/gif" to "gif", "image/ief" to "ief", "image/jpeg" to "jpg",
        "image/heic" to "heic", "image/heif" to "heif", "image/png" to "png",
        "image/svg+xml" to "svg", "image/tiff" to "tiff",
        "image/vnd.microsoft.icon" to "ico", "image/webp" to "webp",
        "image/x-cmu-raster" to "ras", "image/x-portable-anymap" to "pnm",
        "image/x-portable-bitmap" to "pbm", "image/x-portable-graymap" to "pgm",
        "image/x-portable-pixmap" to "ppm", "image/x-rgb" to "rgb",
        "image/x-xbitmap" to "xbm", "image/x-xpixmap" to "xpm",
        "image/x-xwindowdump" to "xwd", "message/rfc822" to "eml",
        "text/css" to "css", "text/csv" to "csv", "text/html" to "html",
        "text/n3" to "n3", "text/plain" to "txt", "text/richtext" to "rtx",
        "text/tab-separated-values" to "tsv", "text/vtt" to "vtt",
        "text/x-python" to "py", "text/x-setext" to "etx", "text/x-sgml" to "sgm",
        "text/x-vcard" to "vcf", "text/xml" to "xml", "video/mp4" to "mp4",
        "video/mpeg" to "mpeg", "video/quicktime" to "qt", "video/webm" to "webm",
        "video/x-msvideo" to "avi", "video/x-sgi-movie" to "movie",
    )

    /**
     * Example: ("clip", "video/mp4") gives "clip.mp4". With an unknown or parameterised type, the
     * name comes back unchanged and no dot is added.
     */
    fun appendExtension(fileName: String, contentType: String): String {
        val ext = MIME_TYPE_EXTENSIONS[contentType] ?: ""
        if (ext.isEmpty()) {
            return fileName
        }
        return "$fileName.$ext"
    }

    fun isM3u8Url(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        var link = url.lowercase(Locale.getDefault())

        val indexServerInfo = link.lastIndexOf("?")
        if (indexServerInfo != -1) {
            link = link.substring(0, indexServerInfo)
        }
        val refererIndex = link.lastIndexOf("#")
        if (refererIndex != -1) {
            link = link.substring(0, refererIndex)
        }
        return link.endsWith(".m3u8")
    }

    fun isVideoUrl(url: String): Boolean {
        val pathSegment = getLastPathSegment(url)
        if (TextUtils.isEmpty(pathSegment)) {
            return false
        }
        for (elem in VIDEO_EXTENSIONS) {
            if (pathSegment.contains(elem)) {
                return true
            }
        }
        return false
    }

    fun extractUrls(text: String): ArrayList<String> {
        val URL_REGEX: String =
            "(?i)\\b((?:https?://|www\\d{0,3}[.]|[a-z0-9.\\-]+[.][a-z]{2,4}/)(?:[^\\s()<>]+|\\(([^\\s()<>]+|(\\([^\\s()<>]+\\)))*\\))+(?:\\(([^\\s()<>]+|(\\([^\\s()<>]+\\)))*\\)|[^\\s`!()\\[\\]{};:'\".,<>?«»“”‘’]))"
        val p: Pattern = Pattern.compile(URL_REGEX)
        val m = p.matcher(text)
        val urls: ArrayList<String> = ArrayList<String>()
        while (m.find()) {
            val u: String = m.group()
            urls.add(u)
        }
        return urls
    }

    fun resolveUrl(base: String?, url: String?): String {
        var it = ""
        if (!(!base.isNullOrEmpty())) {
            return it
        } else {
            if (!(!url.isNullOrEmpty())) {
                return it
            } else {

                try {
                    // A url that URI cannot parse, such as one with a space, is not treated as
                    // absolute and falls through to URL resolution.
                    val uri = URI(url)
                    if (uri.isAbsolute == true) {
                        return url
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    val baseUrl = URL(base)
                    val resolvedUrl = URL(baseUrl, url)
                    it = resolvedUrl.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        return it
    }


    /**
     * Takes everything after the last dot in the whole string, lowercased with the default locale:
     * "a.tar.GZ" gives "gz", and a name without a dot gives "".
     */
    fun getFileExtension(filename: String): String {
        if (filename.isEmpty()) {
            return ""
        } else {
            val lastDotIndex = filename.lastIndexOf('.')
            if (lastDotIndex >= 0) {
                val extension = filename.substring(lastDotIndex + 1)
                return extension.lowercase(Locale.getDefault())
            } else {
                return ""
            }
        }
    }

    fun getLastPathSegment(OrgUrl: String): String {
        if (TextUtils.isEmpty(OrgUrl)) {
            return ""
        }
        var tmpUrl = OrgUrl

        val index = tmpUrl.lastIndexOf('#')

        if (index > 0) {
            tmpUrl = tmpUrl.substring(0, index)
        }

        val firstQuestionMarkCharIndex = tmpUrl.indexOf('?')
        if (firstQuestionMarkCharIndex > 0) {
            tmpUrl = tmpUrl.substring(0, firstQuestionMarkCharIndex)
        }

        val lastSlashCharIndex = tmpUrl.lastIndexOf('/')
        if (lastSlashCharIndex >= 0) {
            tmpUrl = tmpUrl.substring(lastSlashCharIndex + 1)
        }

        return tmpUrl
    }


    fun getDecodedFileName(url: String): String {
        return try {
            val path = URL(url).path
            val slash = path.lastIndexOf('/')
            var filename = path.substring(slash + 1)
            //remove parameters
            val questionMarkIndex = filename.lastIndexOf("?")
            if (questionMarkIndex != -1) {
                filename = filename.substring(0, questionMarkIndex)
            }
            URLDecoder.decode(filename, "UTF-8")
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Probes the directory for existing names without creating anything. Example: when "video.mp4"
     * exists, this tries "video(1).mp4", then "video(2).mp4", and so on, always counting from the
     * original base name.
     */
    fun uniqueFileName(path: String, filename: String, ext: String): String {
        var fileNameParam = filename
        var file = File(path, "$fileNameParam.$ext")
        val baseName = fileNameParam
        var i = 0
        while (file.exists()) {
            i++
            fileNameParam = "$baseName($i)"
            file = File(path, "$fileNameParam.$ext")
        }
        return "$fileNameParam.$ext"
    }

    fun getIconRes(index: Int) = getRandomBgRes(index)

    /**
     * Positions 0–4 map to the first five drawables; every other value, negatives included, maps
     * to the sixth.
     */
    fun getRandomBgRes(layoutPos: Int): Int {
        return when (layoutPos) {
            0 -> {
                R.drawable.bg_random_bg1
            }

            1 -> {
                R.drawable.bg_random_bg2
            }

            2 -> {
                R.drawable.bg_random_bg3
            }

            3 -> {
                R.drawable.bg_random_bg4
            }

            4 -> {
                R.drawable.bg_random_bg5
            }

            else -> {
                R.drawable.bg_random_bg6
            }
        }
    }

    /**
     * A URL with no host comes back as given (or "" for null). A dotted IPv4 host, each part
     * 0–255, comes back as is. Any other host is reduced to its registrable domain, for example
     * "m.news.example.co.uk" to "example.co.uk", or kept whole when the lookup throws.
     */
    fun getRegistrableDomain(url: String?): String {
        val host = getHost2(url)
        return when {
            host.isEmpty() -> {
                url ?: ""
            }

            host.matches(Regex("^((2((5[0-5])|([0-4]\\d)))|([0-1]?\\d{1,2}))(\\.((2((5[0-5])|([0-4]\\d)))|([0-1]?\\d{1,2}))){3}$")) -> {
                host
            }

            else -> {
                try {
                    topPrivateDomain(host)
                } catch (e: Exception) {
                    host
                }
            }
        }
    }

    private fun topPrivateDomain(domain: String): String {
        // Guava's public-suffix list gives the registrable domain; a host under no known suffix throws.
        return com.google.common.net.InternetDomainName.from(domain).topPrivateDomain().toString()
    }

    /**
     * The whole name may contain only letters, digits, "_", ".", "-", "(", ")" and "%". Otherwise
     * it returns "", so "my clip.mp4" gives "" because of the space. Case is kept: "clip(1).MP4"
     * gives "MP4".
     */
    fun extensionIfValid(filename: String): String {
        if (filename.isEmpty()) {
            return ""
        }

        val regex = "[a-zA-Z_0-9\\.\\-\\(\\)\\%]+"
        if (Pattern.matches(regex, filename)) {
            val lastDotIndex = filename.lastIndexOf('.')
            if (lastDotIndex >= 0) return filename.substring(lastDotIndex + 1)
        }
        return ""
    }

    /**
     * A string without a scheme, such as "example.com/x", parses with no authority, so the host is
     * null and the result is "".
     */
    fun getHost2(url: String?): String {
        if (url.isNullOrEmpty()) {
            return ""
        } else {
            try {

                val host: String? = Uri.parse(url).host

                return host ?: ""

            } catch (e: Exception) {
                return ""
            }

        }
    }


    /**
     * Keys and values are trimmed but not URL-decoded, and insertion order is kept. A null or
     * malformed url gives an empty map, and an exception partway through returns the pairs parsed
     * so far.
     */
    fun parseQueryParams(url: String?): LinkedHashMap<String, String> {
        val paramsMap = LinkedHashMap<String, String>()

        try {
            val queryString = URL(url).query
            if (queryString == null) {
                return paramsMap
            }

            val params = queryString.split("&")
            for (param in params) {
                val keyValuePair = param.split("=", limit = 2).map { it.trim() }
                // A parameter with no "=" is stored with an empty value. For
                // repeated keys the last value wins.
                paramsMap[keyValuePair[0]] = keyValuePair.getOrElse(1) { "" }
            }
        } catch (e: Exception) {
            Result.failure<Unit>(e)
        }

        return paramsMap
    }

    fun appendGclid(url: String?): String? {
        try {
            if (url.isNullOrEmpty()) {
                return url
            }

            val queryParams = parseQueryParams(url)

            var gclid = ""
            for ((key, value) in queryParams) {
                if ("gclid" == key && value.isNotEmpty()) {
                    gclid = value
                }
            }

            // check adurl param
            val indexOfAdurl = url.indexOf("adurl=")

            if (indexOfAdurl != -1) {
                // The adurl value is taken raw to the end of the string, so later parameters and
                // any percent-escapes come with it.
                val subStrAdurl = url.substring(indexOfAdurl + "adurl=".length)
                return "$subStrAdurl&gclid=$gclid"
            }
        } catch (t: Throwable) {
            Result.failure<Unit>(t)
        }


        return url
    }

}

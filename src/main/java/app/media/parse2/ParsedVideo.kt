package app.media.parse2

import com.google.gson.annotations.SerializedName

/** One entry of the server's video black list: a site whose videos are not offered for download. */
class ParsedVideo {
    @SerializedName("host")
    val host: String? = null
    @SerializedName("url")
    val url: String? = null
}

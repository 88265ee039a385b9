package app.download

import app.browser2.DownloadSource
import java.io.Serializable

class DownloadItem(
    val url: String,
    val downloadFrom: DownloadSource,
    var fileName: String,
    items: ArrayList<UrlTitle>?,
    selected: Boolean,
    defaults: Int
) : Serializable {
    // bits in defaults mark arguments that fall back to their default values
    val items: List<UrlTitle>? = if ((defaults and 0x10) != 0) null else items
    val group: Long? = null
    val selected: Boolean = if ((defaults and 0x80) != 0) false else selected
}

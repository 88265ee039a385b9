package app.download

import java.io.Serializable

/**
 * All four fields are stored and serialized together.
 */
class UrlEntry(val url: String?, val name: String, val priority: Int, val enabled: Boolean) : Serializable {
    /** Why the download failed, when this entry reports a failure. */
    var error: String? = null
}

package file.types

import app.bookmark.StatusCoded
import java.io.Serializable

/**
 * A file the player screens open, passed to them as the "data" extra; the extension groups
 * (video, audio, image) extend it with their extension sets.
 */
open class DownloadItem(@JvmField var path: String = "") : Serializable, StatusCoded {
    /** A file is known by its path. */
    val id: String get() = path
    var fileName: String? = null

    override fun getCount(): Int = 1
}

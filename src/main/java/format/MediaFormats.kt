package format

import file.types.VideoFileTypes

object MediaFormats {
    /** The file extensions listed as video. */
    @JvmStatic
    fun formats(): Set<String> = VideoFileTypes.videoExtensions
}

package types

import file.types.VideoFileTypes

object FileTypes {
    /** The file extensions played as video. */
    @JvmStatic
    fun video(): Set<String> = VideoFileTypes.videoExtensions
}

/** The kind of an entry kept in a container. */
interface EntryType

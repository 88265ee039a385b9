/*
 * Lists video and stream extensions, including m3u8 playlists and ts segments, in one companion
 * set.
 */
package file.types

class VideoFileTypes : DownloadItem() {
    init {
        FileKind.IMG
    }

    companion object {
        val videoExtensions = setOf(
            "mp4", "3gp", "avi", "wmv", "mov", "m4v",
            "mkv", "m3u8", "ts", "webm", "m3u8"
        )
    }
}

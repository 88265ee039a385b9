/*
 * Groups audio extensions in companion sets; audioExtensions is the union of the mp3, wav and
 * other-audio sets.
 */
package file.types

class AudioFileTypes : DownloadItem() {
    init {
        FileKind.IMG
    }

    companion object {
        val mp3Extensions = setOf("mp3")
        val wavExtensions = setOf("wav")
        val otherAudioExtensions = setOf(
            "aac", "ape", "cda", "mid", "wma", "rm", "ogg",
            "flac", "vqf", "m4a", "mav"
        )
        val audioExtensions = mp3Extensions + wavExtensions + otherAudioExtensions
    }
}

/*
 * Holds one file_data row as a mutable record that FileDataStore's queries fill field by field,
 * plus shared constants in the companion object.
 */
package app.media

import android.net.Uri
import android.provider.MediaStore
import app.bookmark.StatusCoded
import java.util.regex.Pattern

class FileData(
    var id: Long? = null,
    var type: Int = 0,
    var fileType: String? = null,
    var path: String = "",
    var description: String? = null,
    var fileName: String = "",
    var size: Long = 0,
    var played: Long = 0,
    var duration: Long = -1,
    var createTime: Long = 0,
    var lastPlay: Long = 0,
    var mediaId: Long = 0
) : StatusCoded {

    /**
     * Returns zero for every instance, whatever its fields hold.
     */
    override fun getCount(): Int {
        return 0
    }

    companion object {
        @JvmField
        val defaultIds = arrayOf(0L, 0L, 0L)

        @JvmField
        val zeroBytes = byteArrayOf(0)

        /**
         * Declared var, so reassigning it changes the value every reader sees.
         */
        @JvmField
        var externalUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        /**
         * Matches any string that has a slash followed by a dot, e.g. "/sdcard/.thumbs/a.mp4"; the
         * case-insensitive flag changes nothing for these characters.
         */
        @JvmField
        val hiddenFilePattern: Pattern = Pattern.compile("^(.*/\\..*).*$", Pattern.CASE_INSENSITIVE)
    }
}

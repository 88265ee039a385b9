/*
 * Stores page icons and other bitmaps as PNG files, matches URLs against a list of site records,
 * and reads a frame or a metadata value from media files. cacheIcon names each icon after the
 * URL's hash code, inserts a SimpleRecord that links the URL to the file URI, caches that URI in
 * uriByUrl and posts an IconLink. getVideoFrame and readMetadata each open a
 * MediaMetadataRetriever on a path and release it in a finally block, so a failure prints a stack
 * trace instead of propagating.
 */
package app.browser

import app.bookmark.menu.imageDirectory
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import app.bookmark.SimpleRecord
import app.download.IconLink
import com.video.player.easy.downloader.db.BrowserDB
import storage.StoragePaths
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object ImageStorage {

    /**
     * Page URL to the file URI string of its cached icon; cacheIcon adds an entry after each
     * successful save.
     */
    val uriByUrl = HashMap<String?, String>()
    /** Thumbnail URL of each detected media URL (detectors write it, lists and players read it). */
    @JvmField val thumbnails: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
    /**
     * cache and thumbUrls point to the same map object as thumbnails, so a write through any of
     * the three names is visible through the other two.
     */
    @JvmField val cache = thumbnails
    @JvmField val thumbUrls = thumbnails
    /**
     * Candidate records for findSiteByUrl; nothing in this object adds to it.
     */
    val sites = ArrayList<SimpleRecord>()
    /**
     * Computed once, when the object is first used; unlike iconPathFor and cacheIcon, its fallback
     * adds an "icon" subfolder under the app data directory.
     */
    val iconDir: String = run {
        val dirs = com.google.gson.internal.e_2.k().getExternalFilesDir("icon")
        dirs?.absolutePath ?: (StoragePaths.appDataDirectory + File.separator + "icon")
    }
    val pending = ArrayList<Any>()

    fun iconPathFor(url: String?): String {
        // A null URL gives "0.png"; for example, url "a" has hash code 97 and maps to "97.png",
        // and different URLs with equal hash codes share one file.
        val iconFile = "${url?.hashCode() ?: 0}.png"
        // Falls back to the app data directory itself, without the "icon" sub folder
        val dirs = com.google.gson.internal.e_2.k().getExternalFilesDir("icon")
        val baseDir = dirs?.absolutePath ?: StoragePaths.appDataDirectory
        return baseDir + File.separator + iconFile
    }

    fun find(url: String): SimpleRecord? = findSiteByUrl(url)

    fun findSiteByUrl(url: String): SimpleRecord? {
        val normalized = UrlUtils.getRegistrableDomain(
            if (url.startsWith("https://") || url.startsWith("http://")) url else "http://$url"
        )
        if (normalized.isEmpty()) return null
        // Sites are checked in list order and the first hit wins, with case ignored. A hit means
        // the site path starts the domain or follows a run of non-alphanumeric characters. The
        // reverse also counts: the domain does the same inside the site path. For example, domain
        // "example.com" matches path "m.example.com" through the reverse test, after the ".".
        for (site in sites) {
            // Regex.escape makes dots and other symbols in the path match literally.
            val forwardPattern = "(^${Regex.escape(site.path)})|([^a-zA-Z0-9]+${Regex.escape(site.path)})"
            if (Regex(forwardPattern, RegexOption.IGNORE_CASE).containsMatchIn(normalized)) {
                return site
            }
            val reversePattern = "(^${Regex.escape(normalized)})|([^a-zA-Z0-9]+${Regex.escape(normalized)})"
            if (Regex(reversePattern, RegexOption.IGNORE_CASE).containsMatchIn(site.path)) {
                return site
            }
        }
        return null
    }

    /**
     * Returns null if creating, opening or decoding fails; errors from release are ignored, so
     * they never replace a frame already read.
     */
    fun getVideoFrame(path: String): Bitmap? {
        var frame: Bitmap? = null
        var retriever: MediaMetadataRetriever? = null
        try {
            retriever = MediaMetadataRetriever()
            retriever.setDataSource(path)
            frame = retriever.frameAtTime
        } catch (ex: Throwable) {
            ex.printStackTrace()
        } finally {
            try {
                retriever?.release()
            } catch (ex: Throwable) {
            }
        }
        return frame
    }

    fun saveBitmap(bitmap: Bitmap, path: String, fileName: String): Boolean {
        // Returns false for an empty path or name; exceptions other than IOException, such as a
        // SecurityException from mkdirs, are not caught.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(fileName)) return false
        try {
            val dir = File(path)
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, fileName)
            // use closes the stream even if compress throws; for PNG the quality value 100 is
            // ignored because the format is lossless.
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
            }
            return true
        } catch (ex: FileNotFoundException) {
            ex.printStackTrace()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return false
    }

    fun cacheIcon(bitmap: Bitmap, url: String): String {
        // Same naming and fallback rules as iconPathFor, so both methods give the same file for
        // the same URL.
        val fileName = "${url.hashCode()}.png"
        val dirs = com.google.gson.internal.e_2.k().getExternalFilesDir("icon")
        val baseDir = dirs?.absolutePath ?: StoragePaths.appDataDirectory
        val filePath = baseDir + File.separator + fileName
        val file = File(filePath)
        // An existing file counts as saved and is not rewritten, but a new record is still
        // inserted and the event posted. The parent is never null because the path always contains
        // a separator.
        val saved = if (file.exists()) true else saveBitmap(bitmap, file.parent!!, fileName)
        val uriString = Uri.fromFile(file).toString()
        if (saved) {
            // The record keeps the file URI in title and the page URL in path.
            val record = SimpleRecord()
            record.title = uriString
            record.version = 2
            record.path = url
            BrowserDB.getInstance().getHistoryDao().insert(record)
            uriByUrl[url] = record.title
            androidx.appcompat.app.b_2.v(IconLink::class.java.name).e(IconLink(url, uriString))
        }
        // The URI is returned even when saving failed.
        return uriString
    }

    /**
     * The callback runs only when setDataSource and extraction succeed, and while the retriever is
     * still open. An Exception thrown by the callback is caught here as well.
     */
    suspend fun readMetadata(path: String, callback: suspend (String?) -> Unit) {
        var retriever: MediaMetadataRetriever? = null
        try {
            retriever = MediaMetadataRetriever()
            retriever.setDataSource(path)
            val metadata = retriever.extractMetadata(7)
            callback(metadata)
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            try {
                retriever?.release()
            } catch (ex: Throwable) {
            }
        }
    }

    /** The media title of the file at [path] (its metadata), handed to [action]. */
    suspend fun resolveTitle(path: String, action: suspend (String?) -> Unit) = readMetadata(path, action)

    /** Saves [bitmap] as [fileName] in the image folder; its path, or null when it could not be written. */
    fun saveBitmap(bitmap: Bitmap, fileName: String): String? {
        // Returns the absolute path inside imageDirectory.
        val dir = imageDirectory
        return if (saveBitmap(bitmap, dir, fileName)) File(dir, fileName).absolutePath else null
    }
}

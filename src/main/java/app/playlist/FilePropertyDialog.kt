/*
 * Fills a property sheet for one file on disk: path, name, time, size and, where it can be read,
 * duration and pixel size. Callers set path, name and the optional fields before bindData runs,
 * and bindData stops at once if path does not exist. For an m3u8 name in the video branch, size is
 * the length reported for the parent folder, and duration and resolution come from a download
 * record looked up by folder plus its cached thumbnail. Other videos are probed with
 * MediaMetadataRetriever in an AppScope coroutine that posts to the main thread. Anything else is
 * decoded as a bitmap on the spot.
 */
package app.playlist

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.browser.AppScope
import app.json.JsonUtils
import app.json.formatDuration
import app.ui.binding.DialogFilePropertyBinding
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.facebook.applinks.Numeric
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.ui.file.findByParent
import file.types.VideoFileTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.dialog.BaseBindingDialog
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FilePropertyDialog : BaseBindingDialog<DialogFilePropertyBinding>() {


    /**
     * Turned into a File by bindData and stored in file.
     */
    var path = ""
    var name = ""
    /**
     * When true, the whole path row is hidden instead of filled.
     */
    var hidePath = false
    /**
     * Zero means fall back to the file's lastModified; any other value is used as epoch
     * milliseconds.
     */
    var modifiedTime: Long = 0
    var file: File? = null
    /**
     * Used only for m3u8 entries: its parent folder replaces the file's own parent as the key for
     * the download record.
     */
    var playlistPath: String? = null

    // The names other callers set: the file's name, folder and size, and whether it is in the vault.
    var fileName: String get() = name; set(value) { name = value }
    var folder: String? = null
    var size: Long = 0
    var fromPrivateFolder: Boolean get() = hidePath; set(value) { hidePath = value }

    override val binding: DialogFilePropertyBinding
        get() = super.binding as DialogFilePropertyBinding

    override fun setupClickListeners() {
    }

    override fun bindData() {
        // The assignment inside also runs before the exists check, so file is set even when
        // binding stops here and every row keeps its layout defaults.
        if (!File(path).also { file = it }.exists()) {
            return
        }
        file?.let { file ->
            if (hidePath) {
                binding.trPath.visibility = View.GONE
            } else {
                binding.tvPath.text = file.path
            }
            binding.tvName.text = name
            var createTimeStr = ""
            // Month and day are not zero-padded, and the hour uses a 12-hour clock with the
            // locale's AM/PM marker.
            val sf: DateFormat = SimpleDateFormat("yyyy/M/d a hh:mm", Locale.getDefault())
            if (modifiedTime == 0L) {
                val createTime = file.lastModified()
                createTimeStr = sf.format(Date(createTime))
            } else {
                createTimeStr = sf.format(Date(modifiedTime))
            }
            binding.tvTime.text = createTimeStr


            //file size
            val nameFile = File(name)
            // Decided by the display name, not by path; lowercasing makes "M3U8" match as well.
            if (nameFile.extension.lowercase() == "m3u8") {
                // For a playlist the size is what FileUtils reports for the whole parent folder,
                // not for the playlist file itself.
                val entrySize: Long = FileUtils.getLength(FileUtils.getFileByPath(file.parent))
                binding.tvSize.text = Numeric.formatSize(entrySize)
            } else {
                binding.tvSize.text = Numeric.formatSize(file.length())
            }
            //end file size

            //resolution
            if (VideoFileTypes.videoExtensions.contains(
                    nameFile.extension
                )
            ) {
                // Shown up front; the coroutine hides it again if no duration is found.
                binding.trDuring.visibility = View.VISIBLE
                // Runs after bindData returns, so the duration and resolution rows fill in later;
                // every view change inside goes through withContext(Dispatchers.Main).
                AppScope.launch {
                    if (nameFile.extension.lowercase() == "m3u8") {
                        val f = if (playlistPath != null) {
                            File(playlistPath!!)
                        } else {
                            file
                        }
                        // A null result leaves the duration and resolution rows as they were.
                        val databaseCache =
                            BrowserDB.getInstance().getDownloadDao().findByParent(f.parent)

                        if (databaseCache != null) {
                            val cacheThumb = databaseCache.thumb
                            if (cacheThumb != null) {
                                val requestManager = Glide.with(requireActivity())
                                val target = requestManager.asBitmap().load(cacheThumb).submit()
                                // get() blocks this coroutine's thread until Glide delivers the
                                // thumbnail, whose pixel size is then shown as the resolution.
                                val bitmap = target.get()
                                withContext(Dispatchers.Main) {
                                    if (databaseCache.duration == null) {
                                        binding.trDuring.visibility = View.GONE
                                    } else {
                                        binding.tvDuration.text =
                                            JsonUtils.formatDuration(databaseCache.duration!!)
                                    }

                                    if (bitmap == null) {
                                        binding.trResolution.visibility = View.GONE
                                    } else {
                                        binding.trResolution.visibility = View.VISIBLE
                                        binding.tvResolution.text =
                                            bitmap.width.toString() + "x" + bitmap.height.toString()
                                    }
                                }
                                // Handed back to Glide only after the Main block has read width and
                                // height, because withContext suspends until it finishes.
                                requestManager.clear(target)
                            }
                        }
                        // Ends here so the retriever probe below only runs for videos that are not
                        // playlists.
                        return@launch
                    }
                    val mmr = MediaMetadataRetriever()
                    try {
                        // Any failure from here on, including a file the retriever cannot read,
                        // goes to the catch and leaves the rows unchanged.
                        mmr.setDataSource(context, Uri.fromFile(file))
                        // The value is milliseconds as text, for example "65000", which is parsed
                        // to Long before formatting.
                        val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        val thumbnail = mmr.frameAtTime
                        withContext(Dispatchers.Main) {
                            if (durationStr == null) {
                                binding.trDuring.visibility = View.GONE
                            } else {
                                binding.tvDuration.text =
                                    JsonUtils.formatDuration(durationStr.toLong())
                            }

                            if (thumbnail == null) {
                                binding.trResolution.visibility = View.GONE
                            } else {
                                binding.trResolution.visibility = View.VISIBLE
                                binding.tvResolution.text =
                                    thumbnail.width.toString() + "x" + thumbnail.height.toString()
                            }
                        }
                        // Recycled only after the Main block has read width and height, because
                        // withContext suspends until that block finishes.
                        thumbnail?.recycle()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    } finally {
                        try {
                            // Runs on every path; an exception from release itself is swallowed so
                            // it cannot replace one already thrown.
                            mmr.release()
                        } catch (_: Throwable) {

                        }
                    }
                }
            } else {
                binding.trDuring.visibility = View.GONE
                try {
                    // decodeFile returns null for data it cannot decode as an image, which hides
                    // the resolution row.
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    if (bitmap == null) {
                        binding.trResolution.visibility = View.GONE
                    } else {
                        binding.trResolution.visibility = View.VISIBLE
                        binding.tvResolution.text =
                            bitmap.width.toString() + "x" + bitmap.height.toString()
                    }
                    // The bitmap is only needed for its size, so it is freed right away.
                    bitmap?.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.trResolution.visibility = View.GONE
                }
            }
            //end resolution
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return DialogFilePropertyBinding.inflate(inflater, container, false)
    }

}

/*
 * When the media scanner reports a path, this looks up that path's row in the external video
 * MediaStore table and stores the row's _id in the task's mediaId. The task is saved through the
 * icon DAO only when an id was found. Otherwise mediaId is set to 0 and nothing is saved.
 */
package app.download

import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import app.media.FileData
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.db.BrowserDB

class MediaScanListener(val task: FileData): MediaScannerConnection.OnScanCompletedListener {

	override fun onScanCompleted(path: String, uri: Uri?) {
		var fileID = 0L
		val projection = arrayOf("_id")
		val columnIndex = projection.indexOf("_id")
		BaseApplication.getAppContext().contentResolver.query(
			MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
			projection,
			"(_data = ?)",
			arrayOf(path),
			null,
			null
		)?.use { cursor ->
			try {
				// On an empty result, moveToFirst fails and getLong throws; the loop's catch
				// handles this, so fileID stays 0.
				cursor.moveToFirst()
				val hiddenFilePattern = FileData.hiddenFilePattern
				do {
					try {
						if (!hiddenFilePattern.matcher(path).matches()
							&& com.blankj.utilcode.util.FileUtils.isFileExists(path)
						) {
							fileID = cursor.getLong(columnIndex)
							break
						}
					} catch (e: Exception) {
						e.printStackTrace()
					}
				} while (cursor.moveToNext())
			} catch (e: Throwable) {
				e.printStackTrace()
			}
		}
		task.mediaId = fileID
		if (fileID != 0L) {
			BrowserDB.getInstance().getIconDao().update(task)
		}

	}
}

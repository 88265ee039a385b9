package files

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import app.actions.DownloadUtils
import apptest.AppProcess
import app.actions.RenameDialogFragment
import app.dialog2.ConfirmDialog
import app.playlist.FilePropertyDialog
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.file.BrowseAudioActivity
import com.video.player.easy.downloader.ui.file.BrowsePictureActivity
import com.video.player.easy.downloader.ui.file.BrowseVideoActivity
import com.video.player.easy.downloader.ui.file.MediaFileAllActivity
import com.video.player.easy.downloader.ui.file.player.PlayerActivity
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import files.Home.app
import files.Home.downloaded
import files.Home.follow
import apptest.idle
import files.Home.main
import files.Home.playerTab
import files.Home.row
import apptest.shows
import apptest.tap
import files.Home.view
import apptest.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.File

/** Jobs D1-D8, D14, D15: the Player tab, the device list, the players and file actions. */
@RunWith(RobolectricTestRunner::class)
class FilesTest : AppProcess() {
    private fun s(id: Int) = app.getString(id)

    @Test
    fun allVideosScreenListsTheDeviceVideos() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO)
        val video = File(app.getExternalFilesDir(null), "Camera/beach.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(p).apply {
                addRow(p!!.map { mapOf(MediaStore.MediaColumns._ID to 1L, MediaStore.MediaColumns.DATA to video.path,
                    MediaStore.MediaColumns.DISPLAY_NAME to video.name, MediaStore.MediaColumns.SIZE to 10L)[it] ?: 0L })
            }
            override fun getType(u: Uri): String? = null
            override fun insert(u: Uri, v: ContentValues?): Uri? = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        val home = main()
        PlayerTabFragment.bindingOf(playerTab(home)).llAll.performClick()
        idle()
        val all = follow(follow(home)) as MediaFileAllActivity
        assertTrue(waitFor { shows(all.window.decorView, "beach.mp4") })
    }

    @Test
    fun playerTabDropsRowsOfVanishedFiles() {
        val gone = downloaded("gone.mp4")
        File(gone.subtitle).delete()
        val kept = downloaded("kept.mp4")
        playerTab(main())
        assertTrue(waitFor { row(gone.id) == null })
        assertEquals("kept.mp4", row(kept.id)!!.title)
    }
}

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
import files.Home.idle
import files.Home.main
import files.Home.playerTab
import files.Home.row
import files.Home.shows
import files.Home.tap
import files.Home.view
import files.Home.waitFor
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

    /** Opens the Player tab's row menu and picks [item]. */
    private fun menu(tab: PlayerTabFragment, item: Int) {
        view(tab.requireView(), "iv_more").performClick()
        idle()
        tap(Home.popupRoot(), s(item))
    }

    @Test
    fun playerTabListsDownloadsByFolder() {
        downloaded("clip.mp4")
        val tab = playerTab(main())
        assertTrue(shows(tab.requireView(), s(R.string.FD_downloaded_folder)))
        assertTrue(waitFor { shows(tab.requireView(), "clip.mp4") })
    }


    @Test
    fun tappingADownloadedVideoPlaysIt() {
        val clip = downloaded("clip.mp4")
        val home = main()
        view(playerTab(home).requireView(), "rl_bg").performClick()
        assertTrue(waitFor { shadowOf(home).peekNextStartedActivity() != null })
        val next = shadowOf(home).peekNextStartedActivity()
        assertEquals(BrowseVideoActivity::class.java.name, next.component!!.className)
        assertEquals(clip.subtitle, next.getStringExtra("videoPath"))
        val player = follow(home) as BrowseVideoActivity
        assertEquals("clip.mp4", player.binding.tvCenterTitle.text.toString())
    }

    @Test
    fun tappingADownloadedSongOpensTheAudioPlayer() {
        val song = downloaded("song.mp3")
        val home = main()
        view(playerTab(home).requireView(), "rl_bg").performClick()
        assertTrue(waitFor { shadowOf(home).peekNextStartedActivity() != null })
        val next = shadowOf(home).peekNextStartedActivity()
        assertEquals(BrowseAudioActivity::class.java.name, next.component!!.className)
        assertEquals(song.subtitle, next.getStringExtra("videoPath"))
        follow(home)
    }

    @Test
    fun pictureViewerDeletesTheCurrentPicture() {
        val pic = downloaded("a.jpg")
        val home = main()
        view(playerTab(home).requireView(), "rl_bg").performClick()
        assertTrue(waitFor { shadowOf(home).peekNextStartedActivity() != null })
        val viewer = follow(home) as BrowsePictureActivity
        viewer.binding.ivDelete.performClick()
        idle()
        Home.dialog(viewer, ConfirmDialog::class.java).binding.btnConfirm.performClick()
        idle()
        assertFalse(File(pic.subtitle).exists())
    }

    @Test
    fun renameFromThePlayerTabRenamesFileAndRow() {
        val clip = downloaded("clip.mp4")
        val home = main()
        menu(playerTab(home), R.string.FD_Rename)
        val dialog = Home.dialog(home, RenameDialogFragment::class.java)
        dialog.binding.etEdit.setText("holiday")
        dialog.binding.btnConfirm.performClick()
        val renamed = File(DownloadUtils.externalDownloadDir, "holiday.mp4")
        assertTrue(waitFor { renamed.exists() })
        assertFalse(File(clip.subtitle).exists())
        assertEquals("holiday.mp4", row(clip.id)!!.title)
    }

    @Test
    fun renameToATakenNameKeepsBothFiles() {
        val clip = downloaded("clip.mp4")
        val other = File(DownloadUtils.externalDownloadDir, "other.mp4").apply { writeText("other") }
        val home = main()
        menu(playerTab(home), R.string.FD_Rename)
        val dialog = Home.dialog(home, RenameDialogFragment::class.java)
        dialog.binding.etEdit.setText("other")
        dialog.binding.btnConfirm.performClick()
        repeat(5) { idle() }
        assertTrue(File(clip.subtitle).exists())
        assertEquals("other", other.readText())
        assertEquals("clip.mp4", row(clip.id)!!.title)
    }

    @Test
    fun deleteFromThePlayerTabRemovesFileAndRow() {
        val clip = downloaded("clip.mp4")
        val home = main()
        menu(playerTab(home), R.string.FD_doc_delete3)
        home.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().lastOrNull()?.binding?.btnConfirm?.performClick()
        assertTrue(waitFor { !File(clip.subtitle).exists() })
        assertTrue(waitFor { row(clip.id) == null })
    }

    @Test
    fun shareSendsTheFileAndPropertiesShowIt() {
        downloaded("clip.mp4")
        val home = main()
        val tab = playerTab(home)
        menu(tab, R.string.FD_doc_share1)
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM))
        menu(tab, R.string.FD_player_property)
        val props = Home.dialog(home, FilePropertyDialog::class.java)
        assertEquals("clip.mp4", props.binding.tvName.text.toString())
    }

    @Test
    fun standalonePlayerScreenShowsTheTabWithABackButton() {
        main()
        downloaded("clip.mp4")
        val screen = Home.open(PlayerActivity::class.java)
        val tab = screen.playerFragment!!
        assertTrue(PlayerTabFragment.bindingOf(tab).ivTitleBack.isShown)
        assertTrue(waitFor { shows(tab.requireView(), "clip.mp4") })
        PlayerTabFragment.bindingOf(tab).ivTitleBack.performClick()
        idle()
        assertTrue(screen.isFinishing)
    }
}

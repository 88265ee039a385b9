package files

import app.browser.PrefsStore
import apptest.AppProcess
import app.playlist.FileOperationDialog
import app.screenshot.TabNavigator
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.file.PrivateFileActivity
import com.video.player.easy.downloader.ui.file.PrivatePwActivity
import com.video.player.easy.downloader.ui.file.PrivatePwForgetActivity
import com.video.player.easy.downloader.ui.file.PrivatePwSecurityActivity
import com.video.player.easy.downloader.ui.main.MainActivity
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import files.Home.app
import files.Home.downloaded
import files.Home.follow
import files.Home.idle
import files.Home.main
import files.Home.playerTab
import files.Home.row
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
import java.io.File

/** Jobs D9-D13: the PIN vault, from the home page's "Private folder" entry. */
@RunWith(RobolectricTestRunner::class)
class VaultTest : AppProcess() {
    // vault() and type() are those of src/test/java/files/VaultTest.kt: these tests move into that class once they pass.

    @Test
    fun moveToVaultHidesTheFile() {
        val clip = downloaded("clip.mp4")
        val home = main()
        val tab = playerTab(home)
        view(tab.requireView(), "iv_more").performClick()
        idle()
        tap(Home.popupRoot(), app.getString(R.string.FD_menu_move2P))
        assertTrue(waitFor { row(clip.id)?.hide == 1 })
        assertTrue(File(row(clip.id)!!.privatePath!!).exists())
        assertFalse(File(clip.subtitle).exists())
    }
}

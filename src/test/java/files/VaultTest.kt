/*
 * Drives the PIN vault screens the way a user does, reaching the vault from the home page's
 * private entry. Each test seeds PrefsStore before main() runs: the PIN under one key, and the
 * security answer and question under others. Then it types into the screens' fields, runs the
 * looper with idle so the screens act on the text, and checks the stored preferences, the rows
 * read with Home.row and the files on disk. The lockout test relies on the instrumented clock, so
 * idle(31) lets the lock run out.
 */
package files

import app.browser.PrefsStore
import apptest.AppProcess
import app.playlist.FileOperationDialog
import app.playlist.QuestionSelectDialog
import app.actions.RenameDialogFragment
import com.video.player.easy.downloader.R
import apptest.app
import app.screenshot.TabNavigator
import app.actions.DownloadUtils
import com.video.player.easy.downloader.ui.file.BrowseVideoActivity
import com.video.player.easy.downloader.ui.file.PrivateFileActivity
import com.video.player.easy.downloader.ui.file.PrivateFileAddActivity
import com.video.player.easy.downloader.ui.file.PrivatePwActivity
import com.video.player.easy.downloader.ui.file.PrivatePwForgetActivity
import com.video.player.easy.downloader.ui.file.PrivatePwSecurityActivity
import com.video.player.easy.downloader.ui.main.MainActivity
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import files.Home.downloaded
import apptest.follow
import apptest.idle
import apptest.main
import files.Home.row
import apptest.tap
import apptest.shows
import files.Home.view
import apptest.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Jobs D9-D13: the PIN vault, from the home page's "Private folder" entry. Its screens read the wall
 * clock (lockout, click debounce): instrumented, their System.currentTimeMillis is Robolectric's clock.
 */
@Config(instrumentedPackages = ["com.video.player.easy.downloader.ui.file.", "util."])
@RunWith(RobolectricTestRunner::class)
class VaultTest : AppProcess() {
    /**
     * Casts the current tab to a WebViewTabFragment, as it is right after main(); the tap on the
     * private entry starts the vault screen that follow returns.
     */
    private fun vault(home: MainActivity): PrivateFileActivity {
        (TabNavigator.currentFragment as WebViewTabFragment).binding.viewHome.llPrivate.performClick()
        idle()
        return follow(home) as PrivateFileActivity
    }

    /**
     * The screens act on the typed text alone, with no confirm button, once idle runs.
     */
    private fun type(vault: PrivateFileActivity, pin: String) { vault.binding.edtPin.setText(pin); idle() }

    @Test
    fun rightPinOpensTheVault() {
        // PrefsStore.put takes the value first and the key second; the tests read the PIN back
        // from this key.
        PrefsStore.put("1234", "vxCqCskMRP")
        val vault = vault(main())
        assertTrue(vault.binding.llPin.isShown)
        assertTrue(shows(vault.binding.llPin, app.getString(R.string.FD_PF_enter_PIN)))
        assertEquals(app.getString(R.string.pin_forget), vault.binding.tvForget.text.toString())
        type(vault, "1234")
        // The right PIN hides the PIN pad and shows the file list.
        assertFalse(vault.binding.llPin.isShown)
        assertTrue(vault.binding.rvList.isShown)
    }

    @Test
    fun firstPinIsTypedTwiceThenAQuestionIsAsked() {
        // No PIN is stored, so the vault offers to set one.
        val vault = vault(main())
        vault.binding.btnSetPin.performClick()
        idle()
        val set = follow(vault) as PrivatePwActivity
        // First entry 1357; the second, 2468, differs, so the error shows; a third 1357 matches
        // the first and is stored.
        set.binding.edtPin.setText("1357"); idle()
        set.binding.edtPin.setText("2468"); idle()
        assertTrue(set.binding.tvError.isShown)
        set.binding.edtPin.setText("1357"); idle()
        assertEquals("1357", PrefsStore.getString("vxCqCskMRP", null))
        // Once the PIN is stored, the PIN screen finishes and starts the security question screen.
        assertTrue(set.isFinishing)
        val question = follow(set) as PrivatePwSecurityActivity
        question.binding!!.llQuestion.performClick()
        idle()
        val picker = apptest.dialog(question, QuestionSelectDialog::class.java)
        // The third question's text, used both to pick it and to check what is stored.
        val school = app.getString(R.string.FD_set_pin_question_3)
        assertTrue(waitFor { shows(picker.requireView(), school) })
        tap(picker.requireView(), school)
        assertEquals(school, question.binding!!.tvQuestion.text.toString())
        // " blue " is stored trimmed, as "blue".
        question.binding!!.edtPin.setText(" blue ")
        question.binding!!.btnConfirm.performClick()
        idle()
        assertEquals("blue", PrefsStore.getString("XXROlfeDTV", null))
        assertEquals(school, PrefsStore.getString("iVLzyTxOVk", null))
    }

    @Test
    fun checkedFileIsMovedIntoTheVault() {
        // A row already in the vault before the add screen opens.
        val old = Home.hidden("old.mp4")
        val clip = downloaded("clip.mp4")
        val add = addScreen()
        assertTrue(waitFor { shows(add.binding.vp, "clip.mp4") })
        // Tapping the file checks it, which enables the add-all button.
        tap(add.binding.vp, "clip.mp4")
        view(add.binding.vp, "tv_add_all").apply { assertTrue(isEnabled) }.performClick()
        // The add screen finishes once the file has been moved.
        assertTrue(waitFor { add.isFinishing })
        assertEquals(1, row(clip.id)!!.hide)
        assertTrue(File(row(clip.id)!!.privatePath!!).exists())
        assertFalse(File(clip.subtitle).exists())
        assertEquals(1, row(old.id)?.hide) // the add screen keeps the rows already in the vault
    }

    @Test
    fun addScreenFolderTabListsOnlyThatFoldersFiles() {
        // "Insta" is a prefix of "Instagram": the folder tab must match the whole folder name.
        downloaded("x.mp4", "Instagram")
        downloaded("a.mp4", "Insta")
        val add = addScreen()
        assertTrue(waitFor { shows(add.binding.rvCategory, "Insta") })
        tap(add.binding.rvCategory, "Insta")
        assertTrue(waitFor { shows(add.binding.vp, "a.mp4") && !shows(add.binding.vp, "x.mp4") }) // not the Instagram folder's file
    }

    /** The vault's add screen, opened with the PIN 1234 from the home page's private folder. */
    private fun addScreen(): PrivateFileAddActivity {
        PrefsStore.put("1234", "vxCqCskMRP")
        val vault = vault(main())
        type(vault, "1234")
        vault.binding.ivAdd.performClick()
        idle()
        val add = follow(vault) as PrivateFileAddActivity
        return add
    }

    @Test
    fun pinIsChangedOnlyFromTheOpenedVault() {
        PrefsStore.put("1234", "vxCqCskMRP")
        // An answer is stored, so the forgot-PIN screen has one to check.
        PrefsStore.putString("blue", "XXROlfeDTV")
        val vault = vault(main())
        // While the vault is locked, the password icon leads to the forgot-PIN screen.
        vault.binding.ivPassword.performClick()
        idle()
        assertTrue(follow(vault) is PrivatePwForgetActivity)
        type(vault, "1234")
        // After the right PIN the same icon opens the PIN screen to change it.
        vault.binding.ivPassword.performClick()
        idle()
        val change = follow(vault) as PrivatePwActivity
        // The new PIN, typed twice alike, is stored.
        change.binding.edtPin.setText("5678"); idle()
        change.binding.edtPin.setText("5678"); idle()
        assertEquals("5678", PrefsStore.getString("vxCqCskMRP", null))
        assertTrue(change.isFinishing)
    }

    @Test
    fun fiveWrongPinsLockEntryFor30Seconds() {
        PrefsStore.put("1234", "vxCqCskMRP")
        val vault = vault(main())
        // One wrong PIN shows the error.
        type(vault, "0000")
        assertTrue(vault.binding.tvError.isShown)
        // Four more make five wrong PINs: the field is disabled and a positive long is stored
        // under the key checked next.
        repeat(4) { type(vault, "0000") }
        assertFalse(vault.binding.edtPin.isEnabled)
        assertTrue(PrefsStore.getLong("jvzJjVvpvO", 0L) > 0L)
        // Even the right PIN is refused while locked: the PIN pad stays.
        vault.viewModel().verifyPin("1234")
        assertTrue(vault.binding.llPin.isShown)
        // Past the 30 s lock on the instrumented clock.
        idle(31)
        assertTrue(vault.binding.edtPin.isEnabled)
        type(vault, "0000") // the tries are back: one wrong PIN does not lock again
        assertTrue(vault.binding.edtPin.isEnabled)
        type(vault, "1234")
        assertFalse(vault.binding.llPin.isShown)
    }

    @Test
    fun forgottenPinIsResetAfterTheRightAnswer() {
        PrefsStore.put("1234", "vxCqCskMRP")
        PrefsStore.putString("blue", "XXROlfeDTV")
        val vault = vault(main())
        vault.binding.tvForget.performClick()
        idle()
        val forget = follow(vault) as PrivatePwForgetActivity
        // A wrong answer starts no screen.
        forget.binding.edtPin.setText("red")
        forget.binding.btnConfirm.performClick()
        idle()
        assertEquals(null, shadowOf(forget).nextStartedActivity)
        // The stored answer opens the PIN screen with type 1.
        forget.binding.edtPin.setText("blue")
        forget.binding.btnConfirm.performClick()
        idle()
        val reset = follow(forget) as PrivatePwActivity
        assertEquals(1, reset.intent.getIntExtra("type", -1))
        reset.binding.edtPin.setText("9999"); idle()
        reset.binding.edtPin.setText("9999"); idle()
        assertEquals("9999", PrefsStore.getString("vxCqCskMRP", null))
    }

    @Test
    fun vaultFileIsPlayedAndExportedBackToItsFolder() {
        val clip = Home.hidden("clip.mp4")
        PrefsStore.put("1234", "vxCqCskMRP")
        val home = main()
        val vault = vault(home)
        Home.playerTab(home) // the file is not there
        type(vault, "1234")
        assertTrue(waitFor { shows(vault.binding.rvList, "clip.mp4") })
        tap(vault.binding.rvList, "clip.mp4")
        assertTrue(waitFor { shadowOf(vault).peekNextStartedActivity() != null })
        // The vault plays the file from its vault path.
        val play = shadowOf(vault).nextStartedActivity
        assertEquals(BrowseVideoActivity::class.java.name, play.component!!.className)
        assertEquals(clip.privatePath, play.getStringExtra("videoPath"))
        File(clip.subtitle).writeBytes(ByteArray(16)) // a clip.mp4 is back in the download folder: "Move out" finds the name taken
        view(vault.binding.rvList, "iv_more").performClick()
        idle()
        // Move out stops with the name-taken toast, and the file stays in the vault.
        apptest.dialog(vault, FileOperationDialog::class.java).binding.llMoveout.performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.FD_toasts_WJ_name_exist) })
        view(vault.binding.rvList, "iv_more").performClick()
        idle()
        // Rename through the same operation dialog.
        apptest.dialog(vault, FileOperationDialog::class.java).binding.llRename.performClick()
        idle()
        val rename = apptest.dialog(vault, RenameDialogFragment::class.java)
        rename.binding.etEdit.setText("holiday")
        rename.binding.btnConfirm.performClick()
        val hidden = File(DownloadUtils.hiddenDir, "holiday.mp4")
        assertTrue(waitFor { hidden.exists() && shows(vault.binding.rvList, "holiday.mp4") }) // the file in the vault is renamed too
        assertFalse(File(clip.privatePath!!).exists())
        assertEquals(1, row(clip.id)!!.hide) // the renamed file is still in the vault
        view(vault.binding.rvList, "iv_more").performClick()
        idle()
        // holiday.mp4 is now free in the download folder, so move out succeeds.
        apptest.dialog(vault, FileOperationDialog::class.java).binding.llMoveout.performClick()
        val out = File(DownloadUtils.externalDownloadDir, "holiday.mp4")
        assertTrue(waitFor { out.exists() && row(clip.id)!!.hide == 0 }) // file first, then its row
        assertFalse(hidden.exists())
        // The download tab is selected before Home.playerTab taps the Player tab again.
        home.binding.bottomBar.llDownload.performClick()
        idle()
        val tab = Home.playerTab(home).requireView()
        assertTrue(waitFor { shows(tab, "holiday.mp4") }) // the Player tab lists it again
    }
}

/*
 * Drives the app's file screens through Robolectric the way a user does, then checks the views,
 * the files on disk and the database rows read back with Home.row. Most tests follow the same
 * order: seed files and rows with Home.downloaded (or a device video through a media provider
 * registered in allVideos), start the home screen with main(), reach the Player tab or a player,
 * and act through menus and dialogs. Loading and file work finish off the test thread, so results
 * are polled with waitFor. Permissions and app-op modes are set before the step that reads them.
 * allVideos, tapRow and menu wrap the routes the tests repeat.
 */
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
import app.playlist.PlaylistDialog
import com.video.player.easy.downloader.R
import androidx.media3.common.Player
import com.video.player.easy.downloader.ui.file.BrowseAudioActivity
import com.video.player.easy.downloader.db.BrowserDB
import android.view.View
import android.widget.TextView
import com.video.player.easy.downloader.ui.file.BrowsePictureActivity
import com.video.player.easy.downloader.ui.file.BrowseVideoActivity
import com.video.player.easy.downloader.ui.file.MediaFileAllActivity
import com.video.player.easy.downloader.ui.file.player.PlayerActivity
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import apptest.app
import files.Home.downloaded
import apptest.follow
import apptest.idle
import apptest.main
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
import org.robolectric.shadows.ShadowEnvironment
import com.video.player.easy.downloader.ui.main.MainActivity
import app.screenshot.TabNavigator
import java.io.File

/** Jobs D1-D8, D14, D15: the Player tab, the device list, the players and file actions. */
@RunWith(RobolectricTestRunner::class)
class FilesTest : AppProcess() {
    /**
     * Resolves a string resource, so taps and assertions match the exact text the screen shows.
     */
    private fun s(id: Int) = app.getString(id)

    /** A video on the device, as the media store lists it; opens the all-videos screen from the Player tab. */
    private fun allVideos(name: String): MediaFileAllActivity {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO)
        // Ten bytes in a Camera folder: the folder tab later shows Camera, and the SIZE column
        // below reports the same 10.
        val video = File(app.getExternalFilesDir(null), "Camera/$name").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }
        // Registers this provider under the "media" authority, so the screen's MediaStore queries
        // and its delete-request call are answered here.
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            // Builds the cursor from the caller's projection. For the external video URI it adds
            // one row while the file exists, mapping each requested column to its value (_ID 1,
            // path, name, size 10) and any other column to 0L. After the file is deleted the
            // cursor comes back empty, which is how a reload drops the row.
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(p).apply {
                if (video.exists() && u == MediaStore.Video.Media.EXTERNAL_CONTENT_URI) addRow(p!!.map { mapOf(MediaStore.MediaColumns._ID to 1L, MediaStore.MediaColumns.DATA to video.path,
                    MediaStore.MediaColumns.DISPLAY_NAME to video.name, MediaStore.MediaColumns.SIZE to 10L)[it] ?: 0L })
            }
            // the system's delete request: the user's answer comes back to the screen
            override fun call(m: String, arg: String?, e: android.os.Bundle?) = if (m != "create_delete_request") null else android.os.Bundle().apply {
                // `context` is only set once attachInfo below has run, and PendingIntents on
                // recent Android need a mutability flag.
                putParcelable("result", android.app.PendingIntent.getActivity(context, 0, Intent(), android.app.PendingIntent.FLAG_IMMUTABLE))
            }
            // The remaining members do nothing: the tests change the file on disk, and the query
            // above reflects that.
            override fun getType(u: Uri): String? = null
            override fun insert(u: Uri, v: ContentValues?): Uri? = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        }.apply { attachInfo(app, android.content.pm.ProviderInfo().apply { authority = "media" }) })
        val home = main()
        // Taps the Player tab's all-videos entry; idle lets the resulting activity start be
        // recorded before follow reads it.
        PlayerTabFragment.bindingOf(playerTab(home)).llAll.performClick()
        idle()
        // follow is applied twice: the all-videos screen is reached through one screen started in
        // between.
        return follow(follow(home)) as MediaFileAllActivity
    }

    @Test
    fun allVideosScreenListsTheDeviceVideosThenTheirFolders() {
        val all = allVideos("beach.mp4")
        // Waits for the refresh spinner to stop too, so later steps act on a finished load.
        assertTrue(waitFor { shows(all.window.decorView, "beach.mp4") && !all.binding.swipeRefresh.isRefreshing })
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_MEDIA_IMAGES) // the folder tab's storage access
        all.binding.tvFolder.performClick()
        // The folder tab lists Camera, the file's parent folder, in place of the file.
        assertTrue(waitFor { shows(all.window.decorView, "Camera") && !shows(all.window.decorView, "beach.mp4") })
        assertTrue(all.binding.tvPlaylist.isEnabled) // the way back to the list of all videos
        // The selected tab's own button is disabled.
        assertFalse(all.binding.tvFolder.isEnabled)
    }

    @Test
    fun renameOnTheDeviceListRenamesTheFile() {
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val all = allVideos("beach.mp4")
        assertTrue(waitFor { shows(all.window.decorView, "beach.mp4") })
        // With one video there is one row, so the first shown menu button is that row's.
        view(all.window.decorView, "iv_more").performClick()
        idle()
        tap(Home.popupRoot(), s(R.string.FD_Rename))
        val dialog = apptest.dialog(all, RenameDialogFragment::class.java)
        dialog.binding.etEdit.setText("sunset")
        dialog.binding.btnConfirm.performClick()
        // The typed base name keeps the old extension: "sunset" + ".mp4", in the same Camera
        // folder.
        val renamed = File(app.getExternalFilesDir(null), "Camera/sunset.mp4")
        assertTrue(waitFor { renamed.exists() })
        assertFalse(File(renamed.parent, "beach.mp4").exists())
    }

    @Test
    fun deleteOnTheDeviceListAsksTheMediaStoreFirst() {
        // no all-files access, as on a device until the user grants it (Robolectric allows every app op)
        shadowOf(app.getSystemService(android.app.AppOpsManager::class.java))
            .setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, android.app.AppOpsManager.MODE_DEFAULT)
        org.robolectric.Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider::class.java) // a device starts it with the app
        val all = allVideos("beach.mp4")
        // the screen's two first loads are done (a late one would bring the row back)
        assertTrue(waitFor { shows(all.window.decorView, "beach.mp4") && !all.binding.swipeRefresh.isRefreshing })
        view(all.window.decorView, "iv_more").performClick()
        idle()
        tap(Home.popupRoot(), s(R.string.FD_doc_delete3))
        // Without all-files access no in-app dialog appears: the screen sends the media store's
        // delete request as an IntentSender, with request code 1000.
        assertEquals(1000, shadowOf(all).lastIntentSenderRequest.requestCode)
        File(app.getExternalFilesDir(null), "Camera/beach.mp4").delete() // the user allows: the system deletes
        // The same code with RESULT_OK carries the user's answer back; the provider's query no
        // longer finds the file, so the row must go.
        shadowOf(all).callOnActivityResult(1000, android.app.Activity.RESULT_OK, null)
        assertTrue(waitFor { !shows(all.window.decorView, "beach.mp4") })
    }

    @Test
    fun deleteOnTheDeviceListWithAllFilesAccessAsksInTheApp() {
        // With all-files access the app asks through its own ConfirmDialog and deletes the file
        // itself.
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val all = allVideos("beach.mp4")
        assertTrue(waitFor { shows(all.window.decorView, "beach.mp4") && !all.binding.swipeRefresh.isRefreshing })
        view(all.window.decorView, "iv_more").performClick()
        idle()
        tap(Home.popupRoot(), s(R.string.FD_doc_delete3))
        apptest.dialog(all, ConfirmDialog::class.java).binding.btnConfirm.performClick()
        // Here the app, not the test, removes the file.
        assertTrue(waitFor { !File(app.getExternalFilesDir(null), "Camera/beach.mp4").exists() && !shows(all.window.decorView, "beach.mp4") })
    }

    @Test
    fun playerTabDropsRowsOfVanishedFiles() {
        val gone = downloaded("gone.mp4")
        // The row stays in the database while its file is gone before the tab opens.
        File(gone.subtitle).delete()
        val kept = downloaded("kept.mp4")
        playerTab(main())
        // Home.row reads the database, so this checks that the row was removed, not just hidden.
        assertTrue(waitFor { row(gone.id) == null })
        assertEquals("kept.mp4", row(kept.id)!!.title)
    }

    @Test
    fun playerTabListsDownloadsByFolder() {
        // no all-files access (as deleteOnTheDeviceListAsksTheMediaStoreFirst): no device scan adds its folders to the pages mid-test
        shadowOf(app.getSystemService(android.app.AppOpsManager::class.java))
            .setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, android.app.AppOpsManager.MODE_DEFAULT)
        // 65 000 ms saved in the row shows as 01:05, one minute and five seconds.
        downloaded("clip.mp4").apply { duration = 65_000; apptest.io { BrowserDB.getInstance().getFileDao().update(this) } }
        // A second download in the example.com subfolder of the download folder.
        downloaded("site.mp4", "example.com")
        val tab = playerTab(main())
        assertTrue(Home.showsRow(tab.requireView(), "clip.mp4"))
        // The title's TextView shares a parent with the duration and size views looked up next.
        val meta = apptest.find(tab.requireView()) { it is TextView && it.text.toString() == "clip.mp4" }!!.parent as View
        assertEquals("01:05", (view(meta, "tv_during") as TextView).text.toString())
        // downloaded writes 2048 bytes: 2048 / 1024 = 2.0 KB.
        assertEquals("2.0 KB", (view(meta, "tv_size") as TextView).text.toString())
        // one page a folder: the download folder, then each site's folder in it
        assertEquals(2, PlayerTabFragment.bindingOf(tab).rvCategory.adapter!!.itemCount)
        assertTrue(shows(tab.requireView(), s(R.string.FD_downloaded_folder)))
        assertEquals(app.getString(R.string.FD_playlist_size1, "2", "4.0 KB"), PlayerTabFragment.bindingOf(tab).summaryText.text.toString()) // both files: the site's is in the download folder too
        // The site folder's page is reached by tapping its name.
        tap(tab.requireView(), "example.com")
        assertTrue(waitFor { shows(tab.requireView(), "site.mp4") })
    }
    /** Taps the Player tab's row of the file [name]: a player starts. */
    private fun tapRow(home: MainActivity, name: String) {
        val tab = playerTab(home).requireView()
        assertTrue(Home.showsRow(tab, name))
        tap(tab, name)
        // Passes once the tap has recorded an activity start; callers then follow it.
        assertTrue(waitFor { shadowOf(home).peekNextStartedActivity() != null })
    }

    /** Opens the Player tab's row menu and picks [item]. */
    private fun menu(tab: PlayerTabFragment, item: Int) {
        // Targets the first shown row's menu button, so callers seed a single download row.
        view(tab.requireView(), "iv_more").performClick()
        idle()
        tap(Home.popupRoot(), s(item))
    }



    @Test
    fun tappingADownloadedVideoPlaysItThenOneFromItsPlaylist() {
        // createTime 1 makes b older than clip, so clip is listed first and b plays after it.
        val b = Home.older(downloaded("b.mp4"))
        // A vault file and an audio file, neither of which may enter the video playlist.
        val secret = Home.hidden("secret.mp4")
        downloaded("song.mp3")
        val clip = downloaded("clip.mp4")
        val home = main()
        tapRow(home, clip.title)
        val next = shadowOf(home).peekNextStartedActivity()
        // The tap starts the video player with the file's path in the videoPath extra.
        assertEquals(BrowseVideoActivity::class.java.name, next.component!!.className)
        assertEquals(clip.subtitle, next.getStringExtra("videoPath"))
        val player = follow(home) as BrowseVideoActivity
        assertEquals("clip.mp4", player.binding.tvCenterTitle.text.toString())
        assertTrue(waitFor { player.playlistList.size == 2 && player.folderList.size == 2 }) // the videos: no song, no vault file
        assertTrue(File(secret.privatePath!!).exists() && row(secret.id)!!.hide == 1) // the vault keeps its row
        player.videoPlayViewHolder.playHelper.playerEventListener!!.onPlaybackStateChanged(Player.STATE_ENDED) // the video ends: the next one plays
        // Newest first: after clip comes b.
        assertEquals(b.subtitle, player.videoPath)
        assertTrue(waitFor { row(clip.id)!!.duration != -1L }) // the position and duration saved are the ended video's
        // Only the ended video was saved, so b keeps the -1 that downloaded wrote.
        assertEquals(-1L, row(b.id)!!.duration)
        assertTrue(waitFor { player.binding.tvCenterTitle.text.toString() == "b.mp4" })
        player.binding.ivList.performClick()
        idle()
        val list = apptest.dialog(player, PlaylistDialog::class.java)
        // The playlist dialog opens on the all-media tab.
        assertEquals(s(R.string.media_tab_all), list.binding.tvPlaylist.text.toString())
        assertTrue(waitFor { shows(list.requireView(), "clip.mp4") })
        tap(list.requireView(), "clip.mp4")
        assertTrue(waitFor { player.binding.tvCenterTitle.text.toString() == "clip.mp4" })
    }

    @Test
    fun videoPlaylistListsAMonthOldVideoAfterTheNewOne() {
        // 30 × 24 × 3600 × 1000 = 2 592 000 000 ms taken off createTime, then saved to the row.
        val old = downloaded("old.mp4").apply { createTime -= 30L * 24 * 3600 * 1000; apptest.io { BrowserDB.getInstance().getFileDao().update(this) } }
        val clip = downloaded("clip.mp4")
        val home = main()
        tapRow(home, clip.title)
        val player = follow(home) as BrowseVideoActivity
        assertTrue(waitFor { player.playlistList.size == 2 })
        assertEquals(listOf("clip.mp4", "old.mp4"), player.playlistList.map { it.title }) // newest first
    }

    @Test
    fun browserIconOnTheVideoPlayerOpensTheVideosPageInANewTab() {
        val clip = downloaded("clip.mp4") // its row keeps the page it came from
        val home = main()
        tapRow(home, clip.title)
        val player = follow(home) as BrowseVideoActivity
        // The tab count before the tap, so exactly one new tab can be checked.
        val tabs = TabNavigator.normalTabs.size
        assertTrue(waitFor { player.binding.ivBrowser.isShown })
        player.binding.ivBrowser.performClick()
        assertTrue(waitFor { shadowOf(player).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name })
        assertEquals(tabs + 1, TabNavigator.normalTabs.size)
        assertTrue(waitFor { TabNavigator.browserState?.webView?.url == clip.url }) // the new tab loads the page
    }

    @Test
    fun audioPlayerPlaysASongPickedFromItsPlaylist() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO)
        // b.mp3 is the older song, so it plays after a.mp3; c.mp4 must stay out of the audio list.
        val b = Home.older(downloaded("b.mp3"))
        downloaded("c.mp4")
        val a = downloaded("a.mp3")
        val home = main()
        tapRow(home, "a.mp3")
        val player = follow(home) as BrowseAudioActivity
        assertEquals("a.mp3", player.binding.tvCenterTitle.text.toString())
        assertTrue(waitFor { player.playlistItems.size == 2 }) // the songs only
        player.videoPlayViewHolder.playHelper.playerEventListener!!.onPlaybackStateChanged(Player.STATE_ENDED) // the song ends: the next one plays
        // After a comes b, the older row.
        assertEquals(b.subtitle, player.videoPath)
        assertTrue(waitFor { row(a.id)!!.duration != -1L }) // saved on the ended song's row
        // b keeps the -1 that downloaded wrote.
        assertEquals(-1L, row(b.id)!!.duration)
        assertTrue(waitFor { player.binding.tvCenterTitle.text.toString() == "b.mp3" })
        player.binding.ivList.performClick()
        idle()
        val list = apptest.dialog(player, PlaylistDialog::class.java)
        assertTrue(waitFor { shows(list.requireView(), "a.mp3") })
        tap(list.requireView(), "a.mp3")
        assertTrue(waitFor { player.binding.tvCenterTitle.text.toString() == "a.mp3" })
    }

    @Test
    fun pictureViewerDeletesTheCurrentPicture() {
        val b = File(downloaded("b.jpg").subtitle).apply { setLastModified(1_600_000_000_000) } // taken on another day than a.jpg
        val pic = downloaded("a.jpg")
        val home = main()
        // Opens the viewer on a.jpg, the newest picture.
        tapRow(home, pic.title)
        val viewer = follow(home) as BrowsePictureActivity
        viewer.binding.ivDelete.performClick()
        idle()
        apptest.dialog(viewer, ConfirmDialog::class.java).binding.btnConfirm.performClick()
        // The date and time of b's file, matched against title and subtitle joined by a space.
        val date = java.text.SimpleDateFormat("yyyy/MM/dd HH:mm").format(b.lastModified())
        assertTrue(waitFor { "${viewer.binding.tvTitle.text} ${viewer.binding.tvSubTitle.text}" == date }) // the next picture's date
        assertFalse(File(pic.subtitle).exists())
    }

    @Test
    fun renameFromThePlayerTabRenamesFileAndRow() {
        // The name contains "mp4" twice, so the dialog must strip only the last extension.
        val clip = downloaded("mp4 clip.mp4")
        val home = main()
        menu(playerTab(home), R.string.FD_Rename)
        val dialog = apptest.dialog(home, RenameDialogFragment::class.java)
        assertEquals("mp4 clip", dialog.binding.etEdit.text.toString()) // the name less its last extension
        dialog.binding.etEdit.setText("holiday")
        dialog.binding.btnConfirm.performClick()
        // The extension is kept: "holiday" + ".mp4", in the download folder.
        val renamed = File(DownloadUtils.externalDownloadDir, "holiday.mp4")
        assertTrue(waitFor { renamed.exists() && row(clip.id)!!.title == "holiday.mp4" }) // file first, then its row
        assertFalse(File(clip.subtitle).exists())
    }

    @Test
    fun renameToATakenNameKeepsBothFiles() {
        val clip = downloaded("clip.mp4")
        // A file with the target name but no row; its content shows whether it was overwritten.
        val other = File(DownloadUtils.externalDownloadDir, "other.mp4").apply { writeText("other") }
        val home = main()
        menu(playerTab(home), R.string.FD_Rename)
        val dialog = apptest.dialog(home, RenameDialogFragment::class.java)
        // "other" + ".mp4" = other.mp4, a name already taken.
        dialog.binding.etEdit.setText("other")
        dialog.binding.btnConfirm.performClick()
        // No change is expected, so there is no state to wait for: the looper runs a few times
        // before the checks.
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
        // lastOrNull and the ?. chain skip the click when no ConfirmDialog is present; the waits
        // below decide the outcome.
        home.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().lastOrNull()?.binding?.btnConfirm?.performClick()
        assertTrue(waitFor { !File(clip.subtitle).exists() })
        assertTrue(waitFor { row(clip.id) == null })
    }

    @Test
    fun shareSendsTheFileAndPropertiesShowIt() {
        // as on a device, the public Download folder lies in the external storage root (Robolectric splits them)
        ShadowEnvironment.setExternalStorageDirectory(File(DownloadUtils.externalDownloadDir).parentFile!!.parentFile!!.toPath())
        downloaded("clip.mp4")
        val home = main()
        val tab = playerTab(home)
        menu(tab, R.string.FD_doc_share1)
        // nextStartedActivity removes the chooser from Robolectric's list of started activities.
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM))
        // The same row's menu then opens the properties dialog.
        menu(tab, R.string.FD_player_property)
        val props = apptest.dialog(home, FilePropertyDialog::class.java)
        assertEquals("clip.mp4", props.binding.tvName.text.toString())
    }

    @Test
    fun standalonePlayerScreenShowsTheTabWithABackButton() {
        main()
        // The row is added before the standalone screen opens, so its list loads it.
        downloaded("clip.mp4")
        val screen = apptest.open(PlayerActivity::class.java)
        val tab = screen.playerFragment!!
        // This screen shows a back button on its title.
        assertTrue(PlayerTabFragment.bindingOf(tab).ivTitleBack.isShown)
        assertTrue(waitFor { shows(tab.requireView(), "clip.mp4") })
        PlayerTabFragment.bindingOf(tab).ivTitleBack.performClick()
        idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun standalonePlayerScreenShowsOneListAfterRotation() {
        main()
        // Built directly so it can be recreated; setup drives it to resumed.
        val screen = org.robolectric.Robolectric.buildActivity(PlayerActivity::class.java).setup()
        idle()
        screen.recreate() // a rotation
        idle()
        // After recreation exactly one fragment sits in the R.id.fragment container, not a
        // restored one plus a new one.
        assertEquals(1, screen.get().supportFragmentManager.fragments.count { it.id == R.id.fragment })
    }

    @Test
    fun moveToVaultHidesTheFile() {
        val clip = downloaded("clip.mp4")
        val tab = playerTab(main())
        menu(tab, R.string.FD_menu_move2P)
        // Waits until the row is hidden, the loading dialog is closed and the row has left the
        // tab.
        assertTrue(waitFor { row(clip.id)?.hide == 1 && tab.loadingDialog?.isShowing == false && !shows(tab.requireView(), "clip.mp4") })
        // The file now lies at privatePath and no longer at its old path.
        assertTrue(File(row(clip.id)!!.privatePath!!).exists())
        assertFalse(File(clip.subtitle).exists())
    }
}

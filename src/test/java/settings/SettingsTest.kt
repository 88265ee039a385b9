package settings

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.text.Spanned
import android.view.View
import android.widget.FrameLayout
import android.text.style.ClickableSpan
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import app.bookmark.NavigationItem
import app.bookmark.SearchHistoryItem
import app.bookmark.menu.LanguageSelectDialog
import app.bookmark.ui.DeleteType
import app.browser.PrefsStore
import app.browser.SearchEngines
import app.browser.SessionClock
import app.dialog2.CleanRecordsDialog
import app.feedback.RatingDialogFragment
import app.search.SearchHistoryStore
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.db.BrowserDB
import com.video.player.easy.downloader.receiver.HdFirebaseMessagingService
import com.video.player.easy.downloader.ui.about.AboutActivity
import com.video.player.easy.downloader.ui.navigation.NavigationActivity
import com.video.player.easy.downloader.ui.open.InWebActivity
import com.video.player.easy.downloader.ui.open.OpenActivity
import locale.LocaleHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import apptest.app
import apptest.follow
import apptest.idle
import apptest.io
import apptest.main
import settings.Home.me
import settings.Home.shown
import vip.StandInServer
import apptest.tap
import apptest.waitFor

/** Jobs F1-F8: the Me screen's settings, clearing data, about, consent, rating, notifications, navigation. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : apptest.AppProcess() {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { StandInServer.start() }
    }

    /**
     * Reads, on the IO side, the current user's history rows whose delete type is EXIST. It is
     * called before the clear to confirm the inserted row is there, and after the clear to see the
     * rows are gone.
     */
    private fun history() = io { BrowserDB.getInstance().getM3u8Dao().getHistoryItems(SessionClock.currentUin(), DeleteType.EXIST, false) }

    @Test
    fun meScreenSetsWifiOnlyAndTheSearchEngine() {
        val (_, tab) = me()
        tab.binding.llWifiOnly.performClick()
        // The same click must flip both the stored flag and the visible switch.
        assertTrue(PrefsStore.getBoolean("hHfNAicriV", false))
        assertTrue(tab.binding.llWifiOnly.binding.switchView.isChecked)

        tab.binding.searchEngineRl.performClick()
        idle()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // This relies on the map's value order matching the picker's row order. With values [A, B,
        // C], row 1 is B, so the test expects B's key to be stored and B's description to be
        // shown.
        val engine = SearchEngines.engines.values.toList()[1]
        // performItemClick needs a row view, so row 1 is built from the adapter first.
        picker.listView.performItemClick(picker.listView.adapter.getView(1, null, picker.listView), 1, 1L)
        idle()
        assertEquals(engine.key, PrefsStore.getString("KEY_CURRENT_SEARCH_ENGINE", null))
        assertEquals(app.getString(engine.desc), tab.binding.searchEngineRl.binding.tvValue.text.toString())
    }

    @Test
    fun pickedLanguageIsStored() {
        val (me, tab) = me()
        tab.binding.rlLanguage.performClick()
        idle()
        tap(shown<LanguageSelectDialog>(me)!!.requireView(), "Deutsch")
        // The choice is saved asynchronously, so the test polls until the selected tag reads "de".
        assertTrue(waitFor { LocaleHelper.getSelectedLanguageTag() == "de" })
    }

    @Test
    fun clearBrowsingDataEmptiesTheHistory() {
        val (me, tab) = me()
        NavigationItem().apply {
            // The row gets the current uin and EXIST, so it matches exactly what history() asks
            // for. The assert below then sees exactly one row.
            createTime = SessionClock.currentUin(); updateTime = System.currentTimeMillis(); name = "News"
            url = "https://news.example.com/"; parentId = "0"; uuid = url; deleteType = DeleteType.EXIST
            io { BrowserDB.getInstance().getM3u8Dao().insert(this) }
        }
        io { SearchHistoryStore.save(SearchHistoryItem(null, SessionClock.currentSession(), "cats", System.currentTimeMillis(), 0)) }
        assertEquals(1, history().size)
        tab.binding.llClearHistory.performClick()
        idle()
        val dialog = shown<CleanRecordsDialog>(me)!!
        // The next test shows that the history, new page and cache boxes start ticked. This click
        // therefore adds search records, so the session's search history is cleared along with the
        // browsing history.
        dialog.binding.researchLl.performClick() // "Search records"
        dialog.binding.comfirmlBt.performClick()
        assertTrue(waitFor { history().isEmpty() })
        assertTrue(waitFor { io { SearchHistoryStore.load(SessionClock.currentSession()) }.isEmpty() })
    }

    @Test
    fun clearWithNothingTickedIsOff() {
        val (me, tab) = me()
        tab.binding.llClearHistory.performClick()
        idle()
        val dialog = shown<CleanRecordsDialog>(me)!!
        dialog.binding.historyCb.performClick()
        dialog.binding.newPageCb.performClick()
        // With history and new page unticked, cache is still ticked, so confirm stays enabled.
        // Unticking cache leaves no box ticked, and confirm turns off.
        assertTrue(dialog.binding.comfirmlBt.isEnabled)
        dialog.binding.cacheCb.performClick()
        assertFalse(dialog.binding.comfirmlBt.isEnabled)
    }

    @Test
    fun aboutOpensThePrivacyPolicy() {
        val (me, tab) = me()
        tab.binding.llAbout.performClick()
        idle()
        val about = follow(me) as AboutActivity
        val text = about.binding.tvPolicyAndService.text as Spanned
        val policy = text.getSpans(0, text.length, ClickableSpan::class.java).first()
        // The first clickable span must cover exactly the privacy policy string, not the whole
        // sentence.
        assertEquals(app.getString(R.string.FD_PrivatePolicy), text.substring(text.getSpanStart(policy), text.getSpanEnd(policy)))
        policy.onClick(about.binding.tvPolicyAndService)
        val next = shadowOf(about).nextStartedActivity
        assertEquals(InWebActivity::class.java.name, next.component!!.className)
        // The span opens the in-app web screen. The page address is passed as an https URL in this
        // extra.
        assertTrue(next.getStringExtra("UoOaKUIebx")!!.startsWith("https://"))
    }

    /** F5: the consent service answers for the user's region: outside the EEA no entry; in the EEA the privacy options open. */
    @Test
    fun privacyOptionsOpenForAUserInTheEea() {
        val (_, plain) = me()
        // Without the region property, the privacy options row stays hidden.
        assertFalse(plain.binding.llCmp.isShown)
        System.setProperty("ump.region", "EEA") // the UMP stand-in's setting for where the user is
        try {
            val (_, tab) = me()
            // The dialog appears during me() itself, before any tap on the Me screen.
            val consent = ShadowDialog.getLatestDialog() as android.app.AlertDialog // asked first, as a user in the EEA is
            assertEquals("Consent", shadowOf(consent).title.toString())
            // Accepting consent is what makes the privacy options row appear.
            consent.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
            assertTrue(tab.binding.llCmp.isShown)
            tab.binding.llCmp.performClick()
            idle()
            val form = ShadowDialog.getLatestDialog() as android.app.AlertDialog
            assertTrue(form.isShowing)
            assertEquals("Privacy options", shadowOf(form).title.toString())
        } finally {
            // The property is global to the JVM, so it is cleared even if an assert fails.
            // Otherwise later tests would also run as if the user were in the EEA.
            System.clearProperty("ump.region")
        }
    }

    @Test
    fun downloadTabAsksForARatingOnceADay() {
        val home = main()
        home.binding.bottomBar.llDownload.performClick()
        assertTrue(waitFor { shown<RatingDialogFragment>(home) != null })
        shown<RatingDialogFragment>(home)!!.dismiss()
        idle()
        // Dismissing the dialog stores a nonzero time. That time is what stops a second prompt.
        assertTrue(PrefsStore.getLong("GbVSzrVBgu", 0L) > 0L)
        home.binding.bottomBar.llHome.performClick()
        idle()
        Thread.sleep(510) // the tab ignores taps within 500 ms (wall clock) of its last one
        home.binding.bottomBar.llDownload.performClick()
        idle(2)
        // The download tab is tapped again after the debounce gap, and this time no rating dialog
        // appears.
        assertNull(shown<RatingDialogFragment>(home))
    }

    @Test
    fun residentNotificationFollowsItsSwitch() {
        // The permission is granted before the screen opens, so posting the resident notification
        // is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (_, tab) = me()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)!!)
        assertTrue(tab.binding.llStaticNotify.binding.switchView.isChecked)
        tab.binding.llStaticNotify.performClick()
        idle()
        assertFalse(PrefsStore.getBoolean("KnqNhdevzf", true))
        // Turning the switch off stores false and removes notification 700.
        assertNull(notifications.getNotification(700))
        Thread.sleep(600) // the switch ignores taps under 500 ms apart, on the wall clock
        tab.binding.llStaticNotify.performClick()
        // Turning it back on posts notification 700 again asynchronously, and the flag is
        // restored.
        assertTrue(waitFor { notifications.getNotification(700) != null })
        assertTrue(PrefsStore.getBoolean("KnqNhdevzf", false))
    }

    /** F6: under five stars the form opens; the text typed reaches the server and the dialog closes. */
    @Test
    fun lowRatingSendsFeedbackToTheServer() {
        val home = main()
        home.binding.bottomBar.llDownload.performClick()
        assertTrue(waitFor { shown<RatingDialogFragment>(home) != null })
        val dialog = shown<RatingDialogFragment>(home)!!
        // Any rating under five stars leads to the feedback form rather than closing the dialog.
        dialog.getRatingBinding().ratingBar.rating = 3f
        dialog.getRatingBinding().btnConfirm.performClick()
        val form = dialog.binding!!
        assertTrue(waitFor { form.clEdt.isShown })
        form.edtContent.setText("Downloads stop at 99%")
        form.btnConfirm.performClick()
        assertTrue(waitFor { StandInServer.posted("feedback").contains("Downloads stop at 99%") })
        assertTrue(waitFor { shown<RatingDialogFragment>(home) == null })
    }

    /** F7: a received push shows a notification; tapping it opens the app on the push's link. */
    @Test
    fun receivedPushShowsANotificationThatOpensTheApp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The home activity is running when the push arrives.
        main()
        // As Play services delivers a high-priority push: to the messaging receiver, which starts the app's service.
        app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
            .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
            .putExtra("type", "1").putExtra("title", "New videos").putExtra("link_url", "https://video.example.com/"))
        assertTrue(waitFor { shadowOf(app).peekNextStartedService() != null })
        // Robolectric records a started service but does not run it. The recorded intent is
        // therefore built into the service, then created and started by hand.
        Robolectric.buildService(HdFirebaseMessagingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)!!)
        assertTrue(waitFor { notifications.getNotification(704) != null })
        val shown = notifications.getNotification(704)!!
        // The notification's RemoteViews are inflated into a throwaway FrameLayout so its bg view
        // can be clicked. The test expects that click to start OpenActivity.
        shown.contentView.apply(app, FrameLayout(app)).findViewById<View>(R.id.bg)!!.performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(OpenActivity::class.java.name, open.component!!.className)
        // The push's link must reach OpenActivity unchanged.
        assertEquals("https://video.example.com/", open.getStringExtra("link_url"))
    }

    @Test
    fun navigationScreenShowsItsThreePages() {
        main()
        val screen = apptest.open(NavigationActivity::class.java)
        val pager = screen.findViewById<ViewPager2>(R.id.vp)!!
        assertNotNull(pager.adapter)
        // The pager's adapter must exist and report exactly three pages.
        assertEquals(3, pager.adapter!!.itemCount)
    }
}

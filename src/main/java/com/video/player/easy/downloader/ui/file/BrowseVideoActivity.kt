/*
 * Plays one local video file named by an intent path, with on-screen controls for rotation,
 * control lock, mute, sharing, and a list dialog that switches to another file, plus a native ad
 * panel refreshed on a timer. The companion's launch methods pack path, item, tag, folder and
 * playlist flag into the intent. initViews creates the VideoPlayManager and wires every button, so
 * it must run before initData, which starts playback and fills folderList, fileList, playlistList
 * and selectedList through browseViewModel. showTabFragment hands those lists to PlaylistDialog,
 * whose choice goes back through replay. The ad fields nativeAd, adVisible and loadJob are shared
 * by showAd, startAdRefresh and hideAd.
 */
package com.video.player.easy.downloader.ui.file

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import file.types.DownloadItem
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.b_2
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import app.ads2.AdManager
import app.ads2.InsertAdDialog
import com.video.player.easy.downloader.ui.base.BaseActivity
import com.hjq.permissions.XXPermissions
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import app.browser.AppScope
import app.browser.PrefsStore
import app.ui.binding.BrowseVideoBinding
import app.ui.binding.PlayerControlViewBinding
import app.dialog2.ConfirmDialog
import event.DownloadEvent
import app.download.FileSize
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.MsBaseInfo
import app.bookmark.PlaybackSettings
import ads.bidding.NativeAd2
import app.playlist.PlaylistDialog
import app.report.EventReporter
import screen.ScreenUtils
import app.state.AppState
import util.ShareUtils
import util.WindowUtils
import util.setOnDebouncedClickListener
import java.io.File

@UnstableApi
class BrowseVideoActivity: BaseActivity<BrowseVideoBinding>() {
    /**
     * The file currently playing; the list dialog replaces it, and sharing and the missing-file
     * check read it.
     */
    var videoPath = ""
    /**
     * Assigned in initViews; finish() calls release on it, so finishing before initViews runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var videoPlayViewHolder: VideoPlayManager

    /**
     * Read from KEY_PLAYLIST; it picks the dialog tab and disables the browser button.
     */
    var isPlaylist = false
    var pendingCount = 0
    private var adLoading = false
    private var nativeAd: NativeAd2? = null
    /**
     * Gate counter for showTabFragment; the dialog opens only when the decrement reaches exactly
     * 0.
     */
    var tabRequestCount = 0
    /**
     * True only when the last showAd call ended with an ad; the delayed refresh job checks it
     * before showing again.
     */
    private var adVisible = false
    /**
     * Pixel width read in initViews; it stays 0 until then, including the first adjustAdLayout
     * call made from updateOrientationUi.
     */
    private var screenWidth = 0
    /**
     * The single pending ad refresh; startAdRefresh and hideAd cancel it.
     */
    private var loadJob: Job? = null

    /**
     * Filled from "folderName", which both launch methods set from tag; when non-null it selects
     * playlistList loading and skips loadFiles.
     */
    val folderTitle by lazy {
        intent.getStringExtra("folderName")
    }

    private val appState1 by lazy {
    }

    var folderList: List<MsBaseInfo> = emptyList()
    var fileList: List<MsBaseInfo> = emptyList()
    var playlistList: List<PlaybackSettings> = emptyList()
    var selectedList: List<MsBaseInfo> = emptyList()
    /**
     * Starts true, and onResume clears it only after its own showAd call, so the first resume
     * shows no ad; later resumes and refreshes do.
     */
    var skipAds: Boolean = true

    val lazyFirst: Lazy<String?> = lazy { intent.getStringExtra("KEY_FOLDER") }
    /** The mute state of the player's sound button. */
    var isAdShown = false
    val adShown: Boolean get() = adVisible
    /**
     * Returns whatever isFinishingOrDestroyed returns, through isAdShownOrHidden.
     */
    fun hasAd(): Boolean = isAdShownOrHidden()
    var videoFileList: List<app.media.FileData?> = emptyList()
    var folderTreeList: List<FileTreeItem> = emptyList()
    fun isAdShownOrHidden(): Boolean = isFinishingOrDestroyed()
    /**
     * The AudioPlaybackController is built with this activity on first access only.
     */
    val lazySecond: Lazy<AudioPlaybackController> = lazy { AudioPlaybackController(this) }

    /**
     * Rotation is handled in place, so the orientation-dependent UI is reapplied here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateOrientationUi()
    }

    val browseViewModel: FileViewModel by viewModels()

    /**
     * Each FileSize emission reloads all files into selectedList; kept as a field so onDestroy can
     * pass the same instance back.
     */
    private val downloadObserver = Observer<FileSize> {
        browseViewModel.loadAllFiles(this, false) { files -> selectedList = files }
    }

    /**
     * Pushes the title bar below the status bar, then picks the rotate icon and the no-video
     * layout direction from requestedOrientation (1 is portrait; LinearLayout 1 is vertical, 0
     * horizontal).
     */
    private fun updateOrientationUi() {
        val layoutParams = binding.clTitle.layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, ScreenUtils.getStatusBarHeight(), 0, 0)
        // The non-null assertion throws if the controller view is absent from the player layout.
        val exoPlayerBinding = PlayerControlViewBinding.bind(binding.viewExoplayer.findViewById<android.view.View>(R.id.video_play_controller)!!)
        if (requestedOrientation == 1) {
            exoPlayerBinding.exoPlayOrientation.setImageResource(R.drawable.flip)
            binding.llNoVideo.orientation = 1
        } else {
            exoPlayerBinding.exoPlayOrientation.setImageResource(R.drawable.flip2)
            binding.llNoVideo.orientation = 0
        }
        // Any failure while resizing the ad is printed and does not stop the orientation update.
        try {
            adjustAdLayout()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The player is released after super.finish(), and the exit event is reported on every finish
     * path.
     */
    override fun finish() {
        super.finish()
        videoPlayViewHolder.release()
        EventReporter.reportEvent("ED_Player_page_exit", null)
    }

    /** Plays videoPath from the start under its own title (the next video, or one picked from a list). */
    fun startPlayback() {
        binding.tvCenterTitle.text = File(videoPath).name
        replay()
    }

    // Restarts the current video from the beginning.
    fun replay() {
        // Stopping first keeps the previous stream from running on while startPlay loads from
        // position 0.
        videoPlayViewHolder.playHelper.stop()
        videoPlayViewHolder.startPlay(videoPath, 0L)
        // Runs on AppScope rather than lifecycleScope.
        AppScope.launch { browseViewModel.recordPlay(videoPath) }
        showMissingFileDialog()
    }

    /**
     * Ad box width is screen width minus 31dp on each side, height in a 298:162 ratio; e.g. 1080px
     * at density 3 gives 93px margins, width 894 and height 894*162/298 = 486. runCatching
     * swallows any failure.
     */
    private fun adjustAdLayout() = with(binding) {
        runCatching {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.clAd)
            val dp2 = (31 * resources.displayMetrics.density).toInt()
            val width = screenWidth - dp2 * 2
            constraintSet.getConstraint(R.id.fl_ad_bg).layout.mWidth = width
            constraintSet.getConstraint(R.id.fl_ad_bg).layout.mHeight = (width * 162.0 / 298.0).toInt()
            val clAd = binding.clAd
            constraintSet.applyTo(clAd)
            clAd.setConstraintSet(null)
            clAd.requestLayout()
        }
    }

    override fun inflateViewBinding(): BrowseVideoBinding {
        return BrowseVideoBinding.inflate(layoutInflater)
    }

    /**
     * Depends on videoPlayViewHolder, so initViews must already have run.
     */
    override fun initData() {
        val intent = intent
        // The cast throws if the "data" extra is missing or is not an MsBaseInfo.
        val fileData = intent.getSerializableExtra("data") as MsBaseInfo
        videoPath = intent.getStringExtra("videoPath") ?: ""
        binding.tvCenterTitle.text = File(videoPath).name
        // Two separate VideoBrowserCallback instances are registered, one as browser callback and
        // one as general callback; a playback failure reruns the missing-file check.
        videoPlayViewHolder.setOnBrowserCallback(VideoBrowserCallback(this))
        videoPlayViewHolder.setOnFailedCallback { showMissingFileDialog() }
        videoPlayViewHolder.setOnCallback(VideoBrowserCallback(this))
        // open() puts no "seek" extra, so those launches start at 0; k passes its seek value.
        val seek = intent.getLongExtra("seek", 0L)
        videoPlayViewHolder.startPlay(videoPath, seek)
        showMissingFileDialog()
        // folderList comes from the downloaded-folder tag, whatever video was opened.
        browseViewModel.loadByTag(this, false, BaseApplication.context.getString(R.string.FD_downloaded_folder)) { files ->
            this@BrowseVideoActivity.folderList = files
        }
        folderTitle?.let {
            browseViewModel.loadByTag(this, false, it) { files ->
                this@BrowseVideoActivity.playlistList = files
            }
        }
        val application = BaseApplication.application
        // Without either permission, fileList and selectedList stay empty and the dialog gets
        // empty lists for them.
        if (XXPermissions.isGranted(application, "android.permission.MANAGE_EXTERNAL_STORAGE")
            || XXPermissions.isGranted(application, "android.permission.READ_MEDIA_VIDEO")) {
            if (folderTitle == null) {
                browseViewModel.loadFiles(this, false) { fileInfoList -> this@BrowseVideoActivity.fileList = fileInfoList }
            }
            browseViewModel.loadAllFiles(this, false) { fileInfoList -> this@BrowseVideoActivity.selectedList = fileInfoList }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventReporter.reportEvent("ED_Player_page_enter", null)
        // Counts every page entry in the shared AppState.
        AppState.openPageCount++
        val window = window
        WindowUtils.setFullScreen(window)
        WindowUtils.setStatusBarColor(window, 0)
        setStatusBarIconsDark(false)
        // Runs before screenWidth is set, so its ad resize uses width 0; the call after
        // screenWidth is set corrects it.
        updateOrientationUi()
        isPlaylist = intent.getBooleanExtra("KEY_PLAYLIST", false)
        binding.viewExoplayer.setBrightnessControl(BrightnessControl(this@BrowseVideoActivity))
        videoPlayViewHolder = VideoPlayManager(this@BrowseVideoActivity, binding.root)
        val exoPlayerBinding = PlayerControlViewBinding.bind(binding.viewExoplayer.findViewById<android.view.View>(R.id.video_play_controller)!!)
        window.navigationBarColor = this@BrowseVideoActivity.getColor(R.color.black)
        // Portrait switches to landscape; any other requested value, including unspecified,
        // switches to portrait.
        exoPlayerBinding.exoPlayOrientation.setOnDebouncedClickListener {
            // Taps are ignored while the button is hidden.
            if (exoPlayerBinding.exoPlayOrientation.visibility != View.GONE) {
                requestedOrientation = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }
        // Only acts while controllerAutoShow is on: it turns auto-show off, hides the controller
        // and its button row; nothing in this class turns it back on.
        exoPlayerBinding.exoPlayLock.setOnDebouncedClickListener {
            if (exoPlayerBinding.exoPlayLock.visibility != View.GONE) {
                if (binding.viewExoplayer.controllerAutoShow) {
                    binding.viewExoplayer.controllerAutoShow = false
                    binding.viewExoplayer.setNeedDelayHideTime(false, 0)
                    binding.viewExoplayer.hideController()
                    exoPlayerBinding.clExoButtonContain.visibility = View.GONE
                }
            }
        }
        binding.ivTitleBack.setOnDebouncedClickListener {
            onBackPressed()
        }
        binding.ivMute.setOnDebouncedClickListener {
            // Volume exactly 0 becomes 1, anything else becomes 0; with no player the comparison
            // is false, so only the icon changes to voice_off.
            if (binding.viewExoplayer.player?.volume == 0f) {
                binding.viewExoplayer.player?.volume = 1f
                binding.ivMute.setImageResource(R.drawable.voice_on)
            } else {
                binding.viewExoplayer.player?.volume = 0f
                binding.ivMute.setImageResource(R.drawable.voice_off)
            }
        }
        binding.ivBrowser.setOnDebouncedClickListener {
            if (!isPlaylist) {
                AppScope.scope.launch { browseVideoActionCoroutine(this@BrowseVideoActivity) }
            }
        }
        binding.ivList.setOnDebouncedClickListener {
            tabRequestCount = 1
            showTabFragment()
        }
        // Moves flNoVideo into the player view just before exo_controller so the controls draw
        // above it; e.g. children [surface, shutter, exo_controller] give index 2. If
        // exo_controller is the first child, index is 0 and the view stays detached; if absent, it
        // is appended last.
        binding.clRoot.removeView(binding.flNoVideo)
        var index = 0
        for (view in binding.viewExoplayer.children) {
            if (view.id == androidx.media3.ui.R.id.exo_controller) {
                break
            }
            index++
        }
        if (index > 0) {
            binding.viewExoplayer.addView(binding.flNoVideo, index)
        }
        binding.ivShare.setOnDebouncedClickListener {
            ShareUtils.shareFile(this@BrowseVideoActivity, videoPath)
        }
        this@BrowseVideoActivity.screenWidth = resources.displayMetrics.widthPixels
        adjustAdLayout()
        binding.ivClose.setOnDebouncedClickListener {
            this@BrowseVideoActivity.hideAd()
        }
        // The FileSize subscription gets downloadObserver without this activity, so onDestroy
        // passes the same instance back; the DownloadEvent one also receives the activity and
        // reruns the missing-file check.
        b_2.v(FileSize::class.java.name).b(downloadObserver)
        b_2.v(DownloadEvent::class.java.name).a(this@BrowseVideoActivity, Observer<DownloadEvent> {
            showMissingFileDialog()
        })
    }

    override fun onBackPressed() {
        // In landscape (2), back only rotates to portrait; otherwise an interstitial is tried and
        // InsertAdDialog finishes the activity afterwards.
        if (resources.configuration.orientation == 2) {
            requestedOrientation = 1
        } else {
            val hasAd = AdManager.showInterstitial(this, "FD_Player_Back_Insert", showLoading = true)
            InsertAdDialog.showBeforeAd(this, hasAd) { finish() }
        }
    }

    override fun onResume() {
        super.onResume()
        if (BaseApplication.isAvailable) {
            showAd(false)
        }
        skipAds = false
    }

    override fun onDestroy() {
        super.onDestroy()
        b_2.v(FileSize::class.java.name).g(downloadObserver)
    }

    fun showTabFragment() {
        // The list button sets tabRequestCount to 1, so the decrement below opens the dialog.
        tabRequestCount--
        if (tabRequestCount == 0) {
            // The dialog opens on the playlist tab in playlist mode, otherwise on the folder tab.
            val tabConstant = if (isPlaylist) "TAB_PLAYLIST" else "TAB_FOLDER"
            val fragment = PlaylistDialog()
            fragment.setData(tabConstant, folderTitle, videoPath, folderList, fileList, playlistList)
            // A picked path becomes the current video and restarts from 0 with a new title.
            fragment.setListener { path ->
                videoPath = path
                binding.tvCenterTitle.text = File(path).name
                replay()
            }
            fragment.show(supportFragmentManager)
        }
    }

    /**
     * When the current file is gone, a confirm dialog offers to leave; confirm finishes the
     * activity, cancel keeps it open. It runs after each playback start and on each DownloadEvent.
     */
    private fun showMissingFileDialog() {
        val videoFile = File(videoPath)
        if (!videoFile.exists()) {
            val title = getString(R.string.FD_doc_toasts1)
            val desc = getString(R.string.FD_toasts_WJ_deleted)
            val cancelBtn = getString(R.string.FD_doc1_cancel)
            val confirmBtn = getString(R.string.FD_doc_quite1)
            val dialogFragment = ConfirmDialog()
            dialogFragment.setTitleAndDesc(title, desc)
            dialogFragment.setButtonTexts(cancelBtn, confirmBtn)
            dialogFragment.confirmCallback = { finish() }
            dialogFragment.show(supportFragmentManager)
        }
    }

    // Cancels the running refresh job before starting a new one.
    suspend fun startAdRefresh() {
        loadJob?.cancelAndJoin()
        // The refresh waits AdManager.refreshInterval and, if an ad is still visible, calls
        // showAd, which schedules the next refresh, so refreshing continues while ads keep
        // loading.
        loadJob = this@BrowseVideoActivity.lifecycleScope.launch {
            delay(AdManager.refreshInterval)
            if (this@BrowseVideoActivity.adVisible) {
                showAd(false)
            }
        }
    }

    /**
     * Does nothing while skipAds is set; a positive PrefsStore value hides rlAd; otherwise, only
     * when not ad-free and available, it requests a native ad, shows clAd only if one is held, and
     * restarts the refresh.
     */
    fun showAd(isVerticalVideo: Boolean) = with(binding) {
        if (skipAds) return@with
        if (PrefsStore.getInt("WisqCNYCNg", 0) > 0) {
            binding.rlAd.visibility = View.GONE
        } else if (!BaseApplication.isAdFree && BaseApplication.isAvailable) {
            val currentTimeMillis = SystemClock.elapsedRealtime()
            val clAd = binding.clAd
            clAd.visibility = View.VISIBLE
            val newAd = AdManager.showNativeAd(R.layout.native_play, this@BrowseVideoActivity, binding.rlAd, { hideAd() }, "FD_Ad_Player_Pause", isVerticalVideo)
            // The old ad is destroyed only when a different one arrives; a null result keeps the
            // old one, e.g. old A plus null leaves A shown, old A plus new B destroys A.
            if (newAd != null && newAd !== nativeAd) nativeAd?.destroy()
            nativeAd = newAd ?: nativeAd
            val success = nativeAd != null
            val clAd2 = binding.clAd
            clAd2.visibility = if (success) View.VISIBLE else View.GONE
            adVisible = success
            lifecycleScope.launch { startAdRefresh() }
        }
    }

    /**
     * Cancels the pending refresh and destroys the held ad, so the next showAd must request a
     * fresh one.
     */
    fun hideAd() {
        binding.clAd.visibility = View.GONE
        loadJob?.cancel()
        nativeAd?.destroy()
        nativeAd = null
    }

    companion object : com.google.gson.internal.d_2() {
        /**
         * Lets callers holding only the activity close the ad panel.
         */
        fun onActionClick(activity: BrowseVideoActivity) = activity.hideAd()

        /**
         * Same intent as open, except the id comes from item.id and a start position is passed as
         * "seek".
         */
        override fun k(context: Context, path: String, item: DownloadItem, seek: Long, tag: String?, folder: String?, playlist: Boolean) {
            val intent = Intent(context, BrowseVideoActivity::class.java).putExtra("data", item).putExtra("id", item.id)
                .putExtra("videoPath", path).putExtra("KEY_TAG", tag).putExtra("KEY_FOLDER", folder)
                .putExtra("folderName", tag).putExtra("KEY_PLAYLIST", playlist).putExtra("seek", seek)
            // A non-activity context has no task to join, so Android requires
            // FLAG_ACTIVITY_NEW_TASK here.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Restarts the delayed ad refresh on the given activity.
         */
        @JvmStatic suspend fun prepareAd(activity: BrowseVideoActivity) = activity.startAdRefresh()

        /** Opens the video at [path]; [tag] (the folder page it was picked from, as the audio screen reads it) and [folder] name the lists its playlist dialog shows. */
        fun open(context: Context, id: String, item: DownloadItem, path: String, tag: String?, folder: String?, playlist: Boolean) {
            // Takes id separately and puts no "seek", so playback starts from 0.
            val intent = Intent(context, BrowseVideoActivity::class.java).putExtra("data", item).putExtra("id", id)
                .putExtra("videoPath", path).putExtra("KEY_TAG", tag).putExtra("KEY_FOLDER", folder)
                .putExtra("folderName", tag).putExtra("KEY_PLAYLIST", playlist)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

/*
 * Runs a media playback screen with folder, file and playlist lists and a pause-screen native ad.
 * initView builds the player manager, wires the control buttons and registers the event-bus
 * observers. readIntentExtras must run after initView, since it uses that manager: it reads the
 * path and seek position from the intent, starts the player and asks the view model for lists
 * whose callbacks feed the list dialog. From the second resume on, onResume shows the native ad;
 * updateAdLayout sizes it, loadAd and releaseAd tear it down, and back presses may first show an
 * interstitial.
 */
package com.video.player.easy.downloader.ui.file

import adstate.InsertAdState
import app.ads2.AdManager
import app.ads2.DebouncedClickListener
import app.ads2.InsertAdDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import file.types.DownloadItem
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.LiveBus
import androidx.appcompat.app.observeForever
import androidx.appcompat.app.removeObserver
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import androidx.viewbinding.ViewBinding
import ui.dialog.BaseActivity
import ads.bidding.NativeAd2
import com.hjq.permissions.XXPermissions
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.file.adapter.model.MsBaseInfo
import app.bookmark.PlaybackSettings
import app.browser.AppScope
import app.browser.PrefsStore
import coroutine.Scopes
import app.ui.binding.BrowseVideoBinding
import app.ui.binding.PlayerControlViewBinding
import app.dialog2.ConfirmDialog
import event.FileDownloadEvent
import event.PlaybackEvent
import helper.AppState
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.playlist.PlaylistDialog
import app.report.EventReporter
import stats.PlayerStats
import app.serial.SerialHelpers

@UnstableApi
class BrowseAudioActivity : BaseActivity()  {
    /**
     * Assigned in initView; reading it earlier, as readIntentExtras, startPlayback or finish do,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var videoPlayViewHolder: VideoPlayManager
    /**
     * Set from the KEY_PLAYLIST extra in initView; showTabFragment uses it to pick the dialog's
     * opening tab.
     */
    var isPlaylist = false
    /**
     * Path of the current media, passed to the player manager and checked for existence by
     * showMissingFileDialog.
     */
    var videoPath = ""
    var position = 0
    /**
     * Still true while the first onResume calls showAd, so that call returns at once and the first
     * resume never shows an ad.
     */
    var isFirstResume = true

    /**
     * Computed once on first read; when non-null, readIntentExtras loads that folder and does not
     * load all files.
     */
    val folderName: String? by lazy { BrowseAudioActionFunction(this, 0)() as String? }
    val viewModel: FileViewModel by viewModels()

    var folderList: List<MsBaseInfo> = emptyList()
    var fileList: List<MsBaseInfo> = emptyList()
    var playlistItems: List<PlaybackSettings> = emptyList()
    var videoList: List<MsBaseInfo> = emptyList()
    /**
     * showTabFragment pre-decrements this and opens the dialog only on exactly zero; starting at 0
     * it becomes -1 and no dialog opens.
     */
    var pendingTabCount = 0
    /**
     * One instance is kept so onDestroy can remove the same observer that initView registered with
     * observeForever.
     */
    val playerListener = BrowseAudioEventObserver(this, 0)

    /**
     * Set by showAd to whether an ad object is held; the job started by loadAd releases the ad
     * when it is false.
     */
    var isAdShown = false
    var nativeAd: NativeAd2? = null
    var isLoaded = false
    var screenWidth = 0
    /**
     * Holds the coroutine started by loadAd; releaseAd cancels it, and loadAd cancels and waits
     * for it before storing a new one.
     */
    var loadJob: Job? = null

    companion object {
        val launcher = Launcher

        /** The audio player's launcher as the Java tasks take it. */
        @JvmField val companion = object : com.google.gson.internal.d_2() {
            // Puts the start position under "seek"; a non-Activity context needs
            // FLAG_ACTIVITY_NEW_TASK for startActivity to succeed.
            override fun k(context: Context, path: String, item: DownloadItem, seek: Long, tag: String?, folder: String?, playlist: Boolean) {
                val intent = Intent(context, BrowseAudioActivity::class.java).putExtra("data", item).putExtra("videoPath", path)
                    .putExtra("seek", seek).putExtra("KEY_TAG", tag).putExtra("KEY_FOLDER", folder).putExtra("KEY_PLAYLIST", playlist)
                if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

        /**
         * Forwards to the instance method, which runs loadAd.
         */
        @JvmStatic suspend fun awaitJobThenLaunch(activity: BrowseAudioActivity) = activity.awaitJobThenLaunch()
    }

    object Launcher {
        /** Opens the audio player on [path]; [key] is its row's url, [tag] and [folder] the lists it plays from. */
        fun k(context: Context, path: String, item: DownloadItem, key: String?, tag: String?, folder: String?, playlist: Boolean) {
            // Unlike the companion launcher, this one puts "url" instead of "seek", so
            // readIntentExtras reads a seek of 0 and playback starts at the beginning.
            val intent = Intent(context, BrowseAudioActivity::class.java).putExtra("data", item).putExtra("videoPath", path)
                .putExtra("url", key).putExtra("KEY_TAG", tag).putExtra("KEY_FOLDER", folder).putExtra("KEY_PLAYLIST", playlist)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    // Members the screen's listener and loader classes use.
    var selectedItems: List<PlaybackSettings> = emptyList()
    var loadedList: List<Any> = emptyList()
    val lazyFirst: Lazy<String?> = lazy { BrowseAudioActionFunction(this, 1)() as String? }
    val volumeController: Lazy<AudioPlaybackController> = lazy { BrowseAudioActionFunction(this, 2)() as AudioPlaybackController }
    /**
     * This property and the two functions below all return isFinishingOrDestroyed(), which is true
     * once the activity is finishing or destroyed.
     */
    val isBusy: Boolean get() = isFinishingOrDestroyed()
    fun isPlaylistLoaded(): Boolean = isFinishingOrDestroyed()
    fun isAdShownOrHidden(): Boolean = isFinishingOrDestroyed()
    suspend fun awaitJobThenLaunch() = loadAd()
    /**
     * coroutineScope returns only after every coroutine the loader starts in that scope has
     * completed.
     */
    suspend fun loadFile() = kotlinx.coroutines.coroutineScope { LoadAudioInfoCoroutine(this@BrowseAudioActivity).invoke(this) }

    override val binding: BrowseVideoBinding
        get() = super.binding as BrowseVideoBinding

    override fun createBinding(): ViewBinding {
        return BrowseVideoBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventReporter.report("ED_Player_page_enter", null)

        PlayerStats.openCount++
        AppState.setupImmersive(window)
        AppState.setSystemBarColor(window, 0)
        setFullScreen(false)
        updateOrientationLayout()

        isPlaylist = intent.getBooleanExtra("KEY_PLAYLIST", false)
        val b = binding
        val brightnessControl = BrightnessControl(this)
        b.viewExoplayer.setBrightnessControl(brightnessControl)

        videoPlayViewHolder = VideoPlayManager(this, binding.root)
        val controlView =
            PlayerControlViewBinding.bind(binding.viewExoplayer.findViewById<android.view.View>(R.id.video_play_controller)!!)
        window.navigationBarColor = getColor(R.color.black)

        // Each click listener gets its own LongRef, so no two buttons share that state.
        controlView.exoPlayOrientation.setOnClickListener(BrowseAudioClickListener(Ref.LongRef(), this, 0))

        controlView.exoPlayLock.setOnClickListener(
            DebouncedClickListener(Ref.LongRef(), this, controlView, 2)
        )

        binding.ivTitleBack.setOnClickListener(BrowseAudioClickListener(Ref.LongRef(), this, 1))
        binding.ivBrowser.visibility = View.GONE
        binding.ivNoVideoCover.visibility = View.GONE
        binding.ivMute.setOnClickListener(BrowseAudioClickListener(Ref.LongRef(), this, 2))

        binding.ivList.setOnClickListener(BrowseAudioClickListener(Ref.LongRef(), this, 3))
        // The no-video view is moved out of the root and into the player view, just before the
        // controller, so the controls draw over it.
        val noVideoView = binding.flNoVideo
        binding.clRoot.removeView(noVideoView)
        // Position of the controller among the player's children, or the child count if absent
        var index = 0
        val iterator = binding.viewExoplayer.children.iterator()
        // The loop stops without counting the controller. With children [surface, subtitles,
        // controller], index is 2 and the view goes between subtitles and controller. If the
        // controller is absent, index equals the child count and the view is appended.
        while (iterator.hasNext() && iterator.next().id != androidx.media3.ui.R.id.exo_controller) {
            index++
        }
        // At index 0, that is when the controller is the first child or there are no children, the
        // view is not re-added and stays detached.
        if (index > 0) {
            binding.viewExoplayer.addView(noVideoView, index)
        }
        // Captured only here; every later updateAdLayout call, including those after rotation,
        // reuses this width.
        screenWidth = resources.displayMetrics.widthPixels
        updateAdLayout()

        binding.ivClose.setOnClickListener(BrowseAudioClickListener(Ref.LongRef(), this, 4))

        // observeForever is not tied to the lifecycle, which is why onDestroy removes this
        // observer.
        LiveBus.get(PlaybackEvent::class.java.name).observeForever(playerListener)

        // This observer is registered with the activity as owner, and onDestroy does not remove
        // it.
        LiveBus.get(FileDownloadEvent::class.java.name)
            .observe(this, BrowseAudioEventObserver(this, 1))
    }

    fun updateAdLayout() {
        // runCatching absorbs any failure, such as a missing constraint, and leaves the layout
        // unchanged.
        runCatching {
            val set = ConstraintSet()
            val clAd = binding.clAd
            set.clone(clAd)
            val margin = (31 * resources.displayMetrics.density).toInt()
            val w = screenWidth - margin * 2
            // The margin is 31dp on each side and the height keeps a 298:162 ratio. For example,
            // at width 1080 and density 3, the margin is 93, w is 894 and h is 486.
            val h = (w * 162.0 / 298.0).toInt()
            set.getConstraint(R.id.fl_ad_bg).layout.mWidth = w
            set.getConstraint(R.id.fl_ad_bg).layout.mHeight = h
            set.applyTo(clAd)
            clAd.setConstraintSet(null)
            clAd.requestLayout()
        }
    }

    /**
     * Clearing nativeAd means the next showAd reports an ad only if it obtains a new one.
     */
    fun releaseAd() {
        binding.clAd.visibility = View.GONE
        loadJob?.cancel()
        nativeAd?.destroy()
        nativeAd = null
    }

    suspend fun loadAd() {
        // Waiting for the old job means at most one of these jobs is stored and running at a time.
        loadJob?.cancelAndJoin()
        loadJob = lifecycleScope.launch {
            // When no ad was obtained, the job hides and frees the ad state; otherwise it does
            // nothing.
            if (!isAdShown) releaseAd()
        }
    }

    /**
     * Restarts the current path from position 0 and reloads file info on the app-wide scope, which
     * is not cancelled with this activity.
     */
    fun startPlayback() {
        videoPlayViewHolder.playHelper.stop()
        videoPlayViewHolder.videoPath = videoPath
        videoPlayViewHolder.seekTo(0L)
        AppScope.scope.launch {
            loadFile()
        }
        showMissingFileDialog()
    }

    override fun readIntentExtras() {
        // The cast throws if the extra is absent or is not an MsBaseInfo.
        val data = intent.getSerializableExtra("data") as MsBaseInfo
        videoPath = intent.getStringExtra("videoPath").orEmpty()
        val file = File(videoPath)
        binding.tvCenterTitle.text = file.name
        videoPlayViewHolder.setOnBrowserCallback(AudioBrowserCallback(this))
        videoPlayViewHolder.setOnFailedCallback { showMissingFileDialog() }
        videoPlayViewHolder.setOnCallback(AudioBrowserCallback(this))
        // An absent seek extra starts playback at 0.
        val seek = intent.getLongExtra("seek", 0L)
        videoPlayViewHolder.videoPath = videoPath
        videoPlayViewHolder.seekTo(seek)
        showMissingFileDialog()

        // The downloaded-files folder is always loaded, whatever the permissions.
        viewModel.loadFiles(
            this,
            true,
            BaseApplication.context().getString(R.string.FD_downloaded_folder),
            BrowseAudioListCallback(this, 0)
        )
        val folderName = folderName

        if (folderName != null) {
            viewModel.loadFiles(
                this,
                true,
                folderName,
                BrowseAudioListCallback(this, 1)
            )
        }

        val selfPermission = BaseApplication.application()
        // The all-files and playlist loads run only with either storage permission granted;
        // playlists load whether or not a folder name exists.
        if (XXPermissions.isGranted(
                selfPermission,
                "android.permission.MANAGE_EXTERNAL_STORAGE"
            ) || XXPermissions.isGranted(selfPermission, "android.permission.READ_MEDIA_VIDEO")
        ) {
            if (folderName == null) {
                viewModel.loadAllFiles(
                    this,
                    true,
                    BrowseAudioListCallback2(this, 0)
                )
            }
            viewModel.loadPlaylists(
                this,
                true,
                BrowseAudioListCallback2(this, 1)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // isFirstResume is cleared after this call, so ads appear only from the second resume on.
        if (BaseApplication.isAdEnabled()) showAd(false)
        isFirstResume = false
    }

    fun updateOrientationLayout() {
        val layoutParams = binding.clTitle.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, SerialHelpers.statusBarHeight(), 0, 0)
        val controlView =
            PlayerControlViewBinding.bind(binding.viewExoplayer.findViewById<android.view.View>(R.id.video_play_controller)!!)
        // This reads the requested orientation, not the current one. Portrait gives a vertical
        // no-video row, and any other value, including unspecified, gives a horizontal row.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            controlView.exoPlayOrientation.setImageResource(R.drawable.flip)
            binding.llNoVideo.orientation = LinearLayout.VERTICAL
        } else {
            controlView.exoPlayOrientation.setImageResource(R.drawable.flip2)
            binding.llNoVideo.orientation = LinearLayout.HORIZONTAL
        }
        try {
            updateAdLayout()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun finish() {
        super.finish()
        // The player is released after super.finish(), and the exit event is then reported.
        videoPlayViewHolder.release()
        EventReporter.report("ED_Player_page_exit", null)
    }

    fun showAd(isViewer: Boolean) {
        if (isFirstResume) return

        // A positive count under this preference key hides the ad row and stops before any ad is
        // requested.
        if (PrefsStore.getInt(
                "WisqCNYCNg",
                0
            ) > 0
        ) {
            binding.rlAd.visibility = View.GONE
            return
        }

        if (BaseApplication.isAdFree) return

        if (BaseApplication.isAdEnabled()) {
            SystemClock.elapsedRealtime()
            binding.clAd.visibility = View.VISIBLE
            // A null result leaves any earlier nativeAd in place, so loaded below can still be
            // true from a previous call.
            AdManager.showNativeAd(
                R.layout.native_play,
                this,
                binding.rlAd,
                { releaseAd() },
                "FD_Ad_Player_Pause",
                isViewer
            )?.let {
                nativeAd = it
            }

            val loaded = nativeAd != null

            binding.clAd.visibility = if (loaded) View.VISIBLE else View.GONE
            isAdShown = loaded
            // loadAd then releases everything if no ad ended up held.
            lifecycleScope.launch {
                loadAd()
            }
        }
    }

    fun showMissingFileDialog() {
        val file = File(videoPath)
        // When the file exists, nothing is shown; otherwise the confirm button runs action
        // function 4.
        if (file.exists()) return
        val title = getString(R.string.FD_doc_toasts1)
        val desc = getString(R.string.FD_toasts_WJ_deleted)
        val cancelText = getString(R.string.FD_doc1_cancel)
        val quitText = getString(R.string.FD_doc_quite1)
        ConfirmDialog().apply {
            this.setTitleAndDesc(title, desc)
            this.setButtonTexts(cancelText, quitText)
            this.onConfirm = BrowseAudioActionFunction(this@BrowseAudioActivity, 4)
            this.show(supportFragmentManager)
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val settings = resources.configuration
        // In landscape, back only switches to portrait and does not leave the screen.
        if (settings.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            // Its Boolean result decides whether the waiting dialog is shown before the close
            // action.
            val show0 = AdManager.showInsertAd(
                this,
                "FD_Player_Back_Insert",
                loadInter = true,
            )
            val onInsertAdClose = BrowseAudioActionFunction(this, 3)
            // The shared flag keeps dialogs from stacking; while one is up, a back press does
            // nothing here.
            if (!InsertAdState.isDialogShowing) {
                var dialog: InsertAdDialog? = null
                if (show0) {
                    InsertAdState.isDialogShowing = true
                    val insertDialog = InsertAdDialog(this)
                    insertDialog.closable = false
                    dialog = insertDialog
                    // If show() throws, the flag is cleared, but the timer below still starts; the
                    // dialog is not showing, so it never runs the close action.
                    try {
                        insertDialog.show()
                    } catch (e: Throwable) {
                        InsertAdState.isDialogShowing = false
                    }

                    // After 5000 ms, a dialog that is still showing is dismissed, the flag is
                    // cleared and the close action runs. The dialog is not closable, so this timer
                    // is the path that ends it here.
                    Scopes.main().launch {
                        delay(5000)
                        if (dialog?.isShowing == true) {
                            dialog?.dismiss()
                            InsertAdState.isDialogShowing = false
                            onInsertAdClose()
                        }
                    }
                } else {
                    // With no interstitial shown, the close action runs immediately.
                    InsertAdState.isDialogShowing = false
                    onInsertAdClose()
                }
            }
        }
    }

    fun showTabFragment() {
        // For example, with a count of 2, the first call leaves 1 and returns, and the second
        // reaches 0 and opens the dialog.
        if (--pendingTabCount != 0) return
        
        val tab = if (isPlaylist) "TAB_PLAYLIST" else "TAB_FOLDER"

        PlaylistDialog().apply {
            setData(tab, folderName, videoPath, folderList, fileList, playlistItems)
            // A selection in the dialog is routed to tab callback 0 on this activity.
            onItemSelected = BrowseTabCallback(this@BrowseAudioActivity, 0)
        }.show(supportFragmentManager)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Each configuration change re-applies the title margin, orientation icon, no-video row
        // direction and ad size.
        updateOrientationLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The removed observer is the instance registered in initView, so it stops receiving
        // playback events after destruction.
        LiveBus.get(PlaybackEvent::class.java.name).removeObserver(playerListener)
    }
}

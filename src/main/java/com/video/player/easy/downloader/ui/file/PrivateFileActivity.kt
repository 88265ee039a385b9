/*
 * Shows the private file vault behind a PIN, with a banner ad at the bottom. loadData starts a
 * file load and pushes the PIN state into the shared PinViewModel's LiveData: a stored lockout
 * time, whether a PIN is set, and whether it has been entered. The observers set up in initView
 * turn those values into what is visible: the PIN pad, the list, the add button and the error
 * text. startLoading fills the adapter and the storage summary. onResume reloads when onPause has
 * cleared isDataLoaded, and runs a 30-second banner refresh loop that onPause cancels.
 */
package com.video.player.easy.downloader.ui.file

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import ads.bidding.AbstractAdSession
import app.ads2.AdManager
import com.video.player.easy.downloader.ui.base.BaseActivity
import com.blankj.utilcode.util.BarUtils
import util.setOnDebouncedClickListener
import app.ui.binding.ActivityPrivateFileBinding
import app.dialog2.LoadingDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.browser.PrefsStore
import app.report.EventReporter
import app.serial.SerialHelpers
import app.download.ShareTokenData
import com.blankj.utilcode.util.SizeUtils
import kotlin.jvm.internal.Ref
import popup.InputDoneListener

class PrivateFileActivity : BaseActivity<ActivityPrivateFileBinding>() {
    private val titleHeight = SizeUtils.dp2px(66f)

    /**
     * Built on first access through viewModel(), so every observer and call below works on the
     * same PinViewModel instance.
     */
    private val viewModelLazy = ViewModelLazy(
        PinViewModel::class,
        ActivityViewModelSupplier(this, 7),
        ActivityViewModelSupplier(this, 6),
        ActivityCreationExtrasSupplier(this, 3)
    )
    private var adJob: Job? = null
    /**
     * Last banner session returned by AdManager; kept when a later request returns null, and
     * destroyed in onDestroy.
     */
    private var bannerAd: AbstractAdSession? = null
    /**
     * Banner refresh loop started in onResume and cancelled in onPause.
     */
    private var refreshJob: Job? = null
    /**
     * elapsedRealtime of the last banner request that passed every check; onResume waits out the
     * rest of 30 s from it.
     */
    private var bannerShownAt: Long = 0L
    /**
     * Stays true until a banner is actually shown, which makes onResume request one at once.
     */
    private var isBannerPending: Boolean = true
    /**
     * elapsedRealtime of the previous updateBanner call, used for the 500 ms throttle.
     */
    private var lastRequestTime: Long = 0L
    var fileCount: Int = 0
    var count: Int get() = fileCount; set(value) { fileCount = value }

    fun updateSummary() = updateTitleCount()

    fun updateEmptyState() = updateTitleCount()
    var totalSize: Long = 0L
    /**
     * Set false when the stored flag turns the banner off, so the refresh loop stops requesting.
     */
    private var isBannerEnabled: Boolean = true

    fun viewModel(): PinViewModel {
        return viewModelLazy.value
    }

    fun pinViewModel(): PinViewModel = viewModel()

    val isForeground: Boolean get() = BaseApplication.isForeground

    fun refreshFiles(showLoading: Boolean) = startLoading()

    var loadingDialog: LoadingDialog? = null
    var progressDialog: LoadingDialog?
        get() = loadingDialog
        set(value) { loadingDialog = value }
    /**
     * Set by startLoading and cleared in onPause, so returning to the screen reloads files and PIN
     * state.
     */
    private var isDataLoaded: Boolean = false

    companion object {
        val activityCompanion = ActivityCompanion(1, 0)
    }

    public override fun createBinding(): ActivityPrivateFileBinding =
        ActivityPrivateFileBinding.inflate(layoutInflater)

    /**
     * The file load starts before the PIN checks, so the list can be filled while it is hidden.
     * With no lockout: a set PIN that has not been entered shows the pad, an entered PIN keeps it
     * hidden, and with no PIN set the list shows at once.
     */
    public override fun loadData() {
        startLoading()
        val pinViewModel = viewModel()
        val now = System.currentTimeMillis()
        val lockUntil = PrefsStore.getLong("jvzJjVvpvO", 0L)
        if (now < lockUntil) {
            // PIN entry is still locked
            pinViewModel.remainingAttempts.value = 0
            // The lockout end time goes into failedAttempts, and its observer treats the value as
            // a timestamp.
            pinViewModel.failedAttempts.value = PrefsStore.getLong("jvzJjVvpvO", 0L)
            pinViewModel.pinEnabled.value = false
        } else {
            if (PinViewModel.hasPinSet()) {
                if (pinViewModel.pinEnabled.value == true) {
                    pinViewModel.pinSetupState.value = false
                } else {
                    pinViewModel.pinEnabled.value = false
                    pinViewModel.pinSetupState.value = true
                }
            } else {
                pinViewModel.pinEnabled.value = true
            }
            pinViewModel.updatePinHint()
        }
    }

    public override fun initView(savedInstanceState: Bundle?) {
        EventReporter.logEvent("ED_PF_page_view", null)
        BarUtils.setStatusBarColor(this, 0)
        binding.llTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = SerialHelpers.loadCachedVersion()
        }
        binding.ivAdd.setOnDebouncedClickListener {
            val intent = Intent(this@PrivateFileActivity, PrivateFileAddActivity::class.java)
            startActivity(intent)
        }

        binding.ivTitleBack.setOnDebouncedClickListener {
            finish()
        }

        binding.llPin.setOnDebouncedClickListener {

        }

        // btnSetPin and ivPassword use the same action number, but each listener gets its own
        // Ref.LongRef.
        binding.btnSetPin.setOnClickListener(PrivateFileClickListener(Ref.LongRef(), this, 2))
        binding.ivPassword.setOnClickListener(PrivateFileClickListener(Ref.LongRef(), this, 2))
        binding.llSetPin.setOnClickListener(PrivateFileClickListener(Ref.LongRef(), this, 3))
        binding.ivSetPinClose.setOnClickListener(PrivateFileClickListener(Ref.LongRef(), this, 4))
        binding.tvForget.setOnClickListener(PrivateFileClickListener(Ref.LongRef(), this, 5))

        // Pull-to-refresh is turned off.
        binding.srvRoot.setEnabled(false)

        val layoutManager = LinearLayoutManager(this)

        binding.rvList.apply {
            setLayoutManager(layoutManager)
            setAdapter(PrivateFileAdapter(this@PrivateFileActivity))
        }

        // The field is cleared before verifyPin, so the next try starts empty; the result comes
        // back through pinVerifyState and remainingAttempts.
        binding.edtPin.inputDoneListener = InputDoneListener { view, input ->
            view.setText(null)
            viewModel().verifyPin(input)
        }

        // A PIN was set or reset: show the vault's state again.
        androidx.appcompat.app.b_2.v(ShareTokenData::class.java.name).a(this) {
            loadData()
        }


        // A null hint hides the setup row and leaves the old hint text in place.
        viewModel().pinHintText.observe(this) {
            binding.llSetPin.visibility = if (it == null) View.GONE else View.VISIBLE
            it ?: return@observe
            binding.tvSetPinHint.text = it
        }

        viewModel().pinVerifyState.observe(this) {
            it ?: return@observe
            // Only a successful check hides the error; false leaves whatever remainingAttempts
            // last wrote.
            if (it) binding.tvError.visibility = View.GONE
        }

        // true: the PIN pad covers the vault until the right PIN is entered.
        viewModel().pinSetupState.observe(this) {
            it ?: return@observe
            binding.llPin.visibility = if (it) View.VISIBLE else View.GONE
        }

        // The time the lockout ends: PIN entry is off until then (a countdown shows the time left),
        // then the tries are restored and the screen reloads.
        viewModel().failedAttempts.observe(this) { attempts ->
            attempts ?: return@observe
            // left is in milliseconds and the seconds are rounded up: 1500 ms gives
            // (1500+999)/1000 = 2 s, and 1000 ms gives 1 s.
            val left = attempts - System.currentTimeMillis()
            if (left <= 0) return@observe
            binding.llPin.visibility = View.VISIBLE
            binding.edtPin.isEnabled = false
            binding.tvError.visibility = View.VISIBLE
            binding.tvError.text = getString(R.string.FD_PF_pin_locked, ((left + 999) / 1000).toInt())
            // The lines after run() only execute once it returns; the coroutine belongs to
            // lifecycleScope, so destroying the activity stops it.
            lifecycleScope.launch {
                CountdownTicker(attempts, this@PrivateFileActivity).run()
                binding.edtPin.isEnabled = true
                binding.tvError.visibility = View.GONE
                loadData()
            }
        }

        viewModel().pinEnabled.observe(this) { enabled ->
            enabled ?: return@observe
            binding.rvList.visibility = if (enabled) View.VISIBLE else View.GONE
            binding.ivAdd.visibility = if (enabled) View.VISIBLE else View.GONE
        }

        viewModel().remainingAttempts.observe(this) { remaining ->
            remaining ?: return@observe
            // Only 1 to 4 tries left show the message; 0 and 5 or more leave the error text as it
            // is.
            if (remaining in 1 until 5) {
                binding.tvError.visibility = View.VISIBLE
                binding.tvError.text = getString(R.string.FD_PF_pin_wrong, remaining)
            }
        }
    }

    public override fun onDestroy() {
        // The ad job is cancelled and the banner session destroyed before the base class tears
        // down.
        adJob?.cancel()
        adJob = null
        bannerAd?.destroy()
        super.onDestroy()
    }

    public override fun onPause() {
        super.onPause()
        isDataLoaded = false
        refreshJob?.cancel()
    }

    public override fun onResume() {
        super.onResume()
        viewModel().updatePinHint()
        if (!isDataLoaded) {
            loadData()
        }

        // bannerShownAt starts at 0, so on the first resume waitTime is negative and the banner is
        // requested at once. Shown 12 s ago gives waitTime 18 000, and the loop's first refresh
        // comes after 18 s plus 30 s, then every 30 s.
        val timeSinceShown = SystemClock.elapsedRealtime() - bannerShownAt
        val waitTime = 30_000L - timeSinceShown

        // If the loop is still running and a refresh is due, it is cancelled and a banner is
        // requested at once.
        if (refreshJob?.isActive == true) {
            if (waitTime <= 0 || isBannerPending || !isBannerEnabled) {
                refreshJob?.cancel()
                updateBanner(false)
            }
        } else {
            if (waitTime <= 0 || isBannerPending || !isBannerEnabled) {
                updateBanner(false)
            }
            refreshJob = lifecycleScope.launch {
                if (waitTime > 0) {
                    delay(waitTime)
                }
                delay(30_000L)
                while (isActive) {
                    // The loop refreshes only a banner that is shown and enabled; a pending or
                    // disabled banner is retried on the next resume.
                    if (!isBannerPending && isBannerEnabled) {
                        updateBanner()
                    }
                    delay(30_000L)
                }
            }
        }
    }

    /**
     * The flag is set before the async load returns. The callback replaces the adapter's items and
     * recomputes the count and the total of contentLength.
     */
    private fun startLoading() {
        isDataLoaded = true
        viewModel().loadFiles(this) { files ->
            (binding.rvList.adapter as PrivateFileAdapter).run {
                items.clear()
                items.addAll(files)
                notifyDataSetChanged()
            }
            fileCount = files.size
            totalSize = files.sumOf { it.contentLength }
            updateTitleCount()
        }
    }

    private fun updateBanner(
        refreshAd: Boolean = false
    ) {
        // This is checked on every call, so a positive stored value hides the banner and blocks
        // all requests.
        if (PrefsStore.getInt("WisqCNYCNg", 0) > 0) {
            binding.rlBanner.visibility = View.GONE
            isBannerEnabled = false
            return
        }
        val now = SystemClock.elapsedRealtime()
        val timeDiff = now - lastRequestTime
        // Ignore requests that follow the previous one within 500 ms
        val canRequest = timeDiff < 1 || timeDiff >= 500
        lastRequestTime = now
        if (!canRequest) return

        // Ads are not allowed right now: the request is marked pending so onResume retries it.
        if (!BaseApplication.contextProvider.canShowAds()) {
            isBannerPending = true
            return
        }

        isBannerPending = false
        bannerShownAt = SystemClock.elapsedRealtime()
        isBannerEnabled = true

        // When showBanner returns null, the previous session stays in bannerAd.
        bannerAd = AdManager.showBanner(
            R.layout.native_banner_black,
            this,
            binding.rlBanner,
            com.facebook.internal.g_2(this, 4),
            "FD_Private_List_Banner",
            refreshAd
        ) ?: bannerAd

        val ad = bannerAd
        val hasAd = ad != null

        // The container is visible only while a session exists, and the pending flag follows the
        // same result.
        binding.rlBanner.visibility = View.GONE.takeIf { !hasAd } ?: View.VISIBLE

        isBannerPending = !hasAd
    }

    /**
     * Writes the file count and the formatted total size into tvStorage from the fields set in
     * startLoading.
     */
    private fun updateTitleCount() {
        if (fileCount != 1) {
            binding.tvStorage.text = getString(
                R.string.FD_playlist_size1,
                fileCount.toString(),
                com.facebook.applinks.b_2.k(totalSize)
            )
        } else {
            binding.tvStorage.text = getString(
                R.string.FD_playlist_size1,
                fileCount.toString(),
                com.facebook.applinks.b_2.k(totalSize)
            )
        }
    }
}

/*
 * Runs the settings tab: it fills MeTabBinding with the current search engine, download directory,
 * language and switch states, and sends each row click to a dialog, an activity or a PrefsStore
 * write. A native banner is requested in onResume and released in onDestroyView. The
 * privacy-options row appears when the UMP consent information reports options as REQUIRED, when a
 * stored force flag is set, or when a nonempty IABTCF_TCString shows up in the default
 * SharedPreferences. That preference is watched by a listener registered once per fragment and
 * removed when the lifecycle is destroyed. refreshState runs on resume and whenever the tab is
 * unhidden.
 */
package com.video.player.easy.downloader.ui.main.tabs

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import app.download.callbacks.DebouncedClickListener
import com.video.player.easy.downloader.ui.about.AboutActivity
import com.video.player.easy.downloader.ui.base.BaseFragment
import com.video.player.easy.downloader.ui.download.DownloadGuideContentActivity
import com.video.player.easy.downloader.ui.main.MainActivity
import com.video.player.easy.downloader.ui.vip.VipActivity
import ads.bidding.AbstractAdSession
import app.ads2.AdManager
import app.ads2.ConsentManager
import app.report.EventReporter
import app.browser.AppScope
import app.browser.PrefsStore
import core.SearchEngineProvider
import kotlin.jvm.internal.Ref
import databinding.MeTabBinding
import app.dialogs.GuideNotifyDialog
import app.dialog2.CleanRecordsDialog
import app.notify.HoldNotification
import app.bookmark.menu.LanguageSelectDialog
import locale.LanguageRegistry
import locale.LocaleHelper
import permission.PermissionUtils
import app.util.ResourceUtils
import app.serial.SerialHelpers
import search.SearchEngineDialog
import app.actions.DownloadUtils
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class MeTabFragment : BaseFragment<MeTabBinding>() {


    /**
     * Built on first access. If activity is null at that moment, the null is cached by lazy for
     * the rest of the fragment's life, and every consent step that reads consentHelper then does
     * nothing.
     */
    private val consentHelper: ConsentManager? by lazy {
        createConsentManager()
    }
    /**
     * Holds the last banner session that AdManager returned. onDestroyView destroys it and clears
     * it.
     */
    private var nativeBanner: AbstractAdSession? = null
    /**
     * Backing field for isStandalone. onViewCreated reads it once to pick the padding and
     * title-holder layout, so it must be set before the view is created.
     */
    private var immersive: Boolean = false

    /** Shown on its own screen (MeActivity) rather than as a tab: its title holder shows. */
    var isStandalone: Boolean
        get() = immersive
        set(value) { immersive = value }
    private val consentMonitorStarted = AtomicBoolean(false)
    var retryCount = 0

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Bails out when the host activity is gone or finishing, and hides the banner when the stored
     * PrefsStore int is above zero. A null result from showBanner keeps the earlier session. For
     * example, a first call that returns a session followed by a second call that returns null
     * leaves the container VISIBLE with the old session.
     */
    private fun MeTabFragment.loadBanner(forceRefresh: Boolean) {
        val activity = activity ?: return
        if (activity.isDestroyed || activity.isFinishing) return
        if (PrefsStore.getInt("WisqCNYCNg", 0) > 0) {
            (binding.rlBanner).visibility = View.GONE
            return
        }
        val success = AdManager.showBanner(
            R.layout.native_banner,
            activity,
            (binding.rlBanner),
            { binding.rlBanner.visibility = View.VISIBLE },
            "FD_Setting_Banner",
            forceRefresh
        )
        if (success != null) {
            nativeBanner = success
        }
        (binding.rlBanner)
            .visibility = if (nativeBanner != null) View.VISIBLE else View.GONE
    }

    /**
     * Returns null when the fragment is not attached, and that null becomes the cached value of
     * consentHelper.
     */
    private fun MeTabFragment.createConsentManager(): ConsentManager? {
        val activity = activity ?: return null
        return ConsentManager(activity)
    }

    /**
     * Returns a closure that can only turn the privacy row on. It passes true only when the
     * activity is not finishing and a nonempty TC string is stored, and in every other case it
     * leaves the row as it is.
     */
    private fun MeTabFragment.createConsentSync(
        activity: Activity,
        sp: SharedPreferences,
    ): () -> Unit = {
        if (!activity.isFinishing && !sp.getString("IABTCF_TCString", null).isNullOrEmpty()) {
            updateConsentVisibility(true)
        }
    }

    /**
     * 更新隐私选项入口显示状态
     */
    private fun MeTabFragment.updateConsentVisibility(needShow: Boolean) {
        // This is null when consentHelper is null, so only an explicit REQUIRED status counts as
        // true.
        val required = consentHelper?.let {
            it.consentInformation?.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        }
        // The row is hidden only when options are not required and the caller did not ask to show
        // it. Otherwise the row is made visible.
        if (required != true && !needShow) {
            binding.llCmp.visibility = View.GONE
        } else {
            binding.llCmp.visibility = View.VISIBLE

            // 初始化隐私选项状态监听
            if (!consentMonitorStarted.getAndSet(true)) {
                activity?.let { activity ->
                    try {
                        val sp = PreferenceManager.getDefaultSharedPreferences(activity)
                        // The sync runs once right away, so a TC string that is already stored
                        // shows the row without waiting for a preference change.
                        val syncTask = createConsentSync(activity, sp)
                            .also { it() }  // 立即执行初始同步
                        // The listener ignores the changed key and reruns the sync on every change
                        // to the default preferences. The sync itself reads only IABTCF_TCString.
                        SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> syncTask() }
                            .also { sp.registerOnSharedPreferenceChangeListener(it) }
                            .let { listener ->
                                val key = "IABTCF_TCString"
                                lifecycle.addObserver(object : DefaultLifecycleObserver {
                                    override fun onStart(owner: LifecycleOwner) {
                                        flow { emit(sp.getString(key, null)) }
                                    }

                                    // Unregistering here stops SharedPreferences from calling into
                                    // this fragment after its lifecycle is destroyed.
                                    override fun onDestroy(owner: LifecycleOwner) {
                                        sp.unregisterOnSharedPreferenceChangeListener(listener)
                                    }
                                })
                            }
                    } catch (_: Throwable) { /* 静默处理 */
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        nativeBanner?.destroy()
        nativeBanner = null
    }

    /**
     * Switching tabs with show or hide does not call onResume, so the labels and the bottom bar
     * are refreshed here when the tab comes back.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshState()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshState()
        // The banner is requested only when BaseApplication.p() returns true.
        if (BaseApplication.p()) {
            loadBanner(false)
        }

        EventReporter.reportEvent("ED_Settings_page_view", null)
    }

    override fun createBinding(inflater: LayoutInflater): MeTabBinding {
        return MeTabBinding.inflate(inflater)
    }

    /**
     * Updates the bottom bar only when the host is MainActivity.
     */
    override fun refreshState() {
        activity?.let {
            if (it is MainActivity) {
                it.updateBottomBar(true)
            }
            // uiMode and 0x30 keeps the night-mode bits, and 32 is UI_MODE_NIGHT_YES, so
            // applyDarkMode gets true whenever the configuration is not in night mode.
            applyDarkMode((ResourceUtils.getConfiguration2().uiMode and 0x30) != 32)
        }

        val currentLocale = LocaleHelper.getSelectedLanguageTag()
        // If the selected tag has no entry in LanguageRegistry, the label shows an empty string.
        binding.tvSelectedLanguage.text = LanguageRegistry.languages[currentLocale]?.displayName ?: ""
    }

    override fun onLoadData() {
    }

    /**
     * This also runs again from the search-engine dialog callback, so the row shows the new
     * engine's title and icon right away.
     */
    override fun bindItemLabels() {
        val engine = SearchEngineProvider.current()
        binding.searchEngineRl.binding.tvValue.text = engine.title
        binding.searchEngineRl.binding.ivIcon.setImageResource(engine.iconRes)
        binding.llDownloadPath.binding.tvValue.text = DownloadUtils.externalDownloadDir
    }

    override fun onViewCreated(view: View) {
        if (activity != null) {
            // When the stored force flag is true, the row is shown at once and the stored id is
            // passed to requestConsentInfo. Otherwise an empty string is passed. The callback
            // checks visibility again once the consent info has loaded.
            val forceReq = PrefsStore.getBoolean("HeTzFlglgo", false)
            updateConsentVisibility(forceReq)
            val tgId = PrefsStore.getString("YzkBOCudLD", "WdnOOjSXdG")
            consentHelper?.requestConsentInfo(
                if (forceReq) tgId else "",
                false,
                { updateConsentVisibility(forceReq) })
        }

        // In tab mode the root is padded by the status-bar height so the content sits below it.
        if (!immersive) {
            val statusH = com.blankj.utilcode.util.BarUtils.getStatusBarHeight()
            binding.llRoot.setPadding(0, statusH, 0, 0)
            binding.titleHolder.visibility = View.GONE
        } else {
            binding.titleHolder.visibility = View.VISIBLE
        }
        // Each clickable row gets its own new Ref.LongRef, so no two listeners share that holder.
        binding.llCmp.setOnClickListener(DebouncedClickListener(Ref.LongRef(), this, 0))
        binding.tvPay.setOnClickListener(DebouncedClickListener(Ref.LongRef(), this, 0))
        binding.searchEngineRl.setOnClickListener(DebouncedClickListener(Ref.LongRef(), this, 0))
        binding.rlLanguage.setOnClickListener(DebouncedClickListener(Ref.LongRef(), this, 0))
        binding.llHowToUse.setOnClickListener(DebouncedClickListener(Ref.LongRef(), this, 0))
        binding.llClearHistory.setOnClickListener(DebouncedClickListener(Ref.LongRef(), this, 0))
        binding.llAbout.setOnClickListener(DebouncedClickListener(Ref.LongRef(), this, 0))
        binding.llStaticNotify.setOnClickListener(DebouncedClickListener(Ref.LongRef(), this, 0))

        binding.llWifiOnly.setOnClickListener(DebouncedClickListener(Ref.LongRef(), this, 0))

        val wifi = PrefsStore.getBoolean("hHfNAicriV", false)
        binding.llWifiOnly.binding.switchView.isChecked = wifi
        val showKeep = true
        binding.llStaticNotify.isVisible = showKeep

        // showKeep is always true, so only the notification permission decides this branch.
        // Without the permission, the switch is forced off and false is written, so the stored
        // value matches what the switch shows.
        if (PermissionUtils.hasNotificationPermission(true) && showKeep) {
            binding.llStaticNotify.binding.switchView.isChecked =
                PrefsStore.getBoolean("KnqNhdevzf", true)
        } else {
            binding.llStaticNotify.binding.switchView.isChecked = false
            PrefsStore.put(false, "KnqNhdevzf")
        }
    }

    fun handleClick(view: View) {
        when (view.id) {
            R.id.ll_wifi_only -> {
                // The new state is the inverse of the switch. It is written under the same key
                // that onViewCreated reads at startup.
                val newState = !binding.llWifiOnly.binding.switchView.isChecked
                binding.llWifiOnly.binding.switchView.isChecked = newState
                PrefsStore.put(newState, "hHfNAicriV")
                EventReporter.reportEventWithArg("ED_Settings_page_wifi_only",
                    if (newState) "on" else "off")
            }

            R.id.search_engine_rl -> {
                activity?.let { activity ->
                    SearchEngineDialog(activity).apply {
                        // Rebinds the labels after a selection so the search-engine row matches
                        // the new choice.
                        onEngineSelected = { bindItemLabels() }
                        show()
                    }
                }
            }

            R.id.rl_language -> {
                LanguageSelectDialog().apply {
                    onLanguageSelected = { app.report.ActionLambda(this, 11)(it) }
                    show(this@MeTabFragment.parentFragmentManager)
                }
            }

            R.id.tv_pay -> {
                view.context.let { context ->
                    context.startActivity(
                        Intent(view.context, VipActivity::class.java).apply {
                            putExtra("rgWekodRbv", 1)
                        })
                }
            }

            R.id.ll_how_to_use -> {
                DownloadGuideContentActivity.u(view.context as Activity, 2, false)
            }

            R.id.ll_clear_history -> {
                EventReporter.reportEvent("ED_Settings_page_clear_history", null)
                // The empty callback means the tab is not refreshed after the dialog closes.
                CleanRecordsDialog().apply {
                    setCallback {
                    }
                    show(this@MeTabFragment.parentFragmentManager)
                }
            }

            R.id.ll_about -> {
                EventReporter.reportEvent("ED_Settings_page_about", null)
                activity?.let { activity ->
                    activity.startActivity(Intent(activity, AboutActivity::class.java))
                }
            }

            R.id.ll_static_notify -> {
                // Despite its name, newState holds the state before the tap. The switch and the
                // stored value are flipped first, and then !newState tells whether the user is
                // turning the option on.
                var newState = binding.llStaticNotify.binding.switchView.isChecked
                binding.llStaticNotify.binding.switchView.isChecked = !newState
                PrefsStore.put(!newState, "KnqNhdevzf")
                if (!newState) {
                    val permission = PermissionUtils.hasNotificationPermission(true)
                    if (!permission) {
                        // Since API 33, POST_NOTIFICATIONS is a runtime permission, so it is
                        // requested here. Granting it keeps the switch on and posts the
                        // notification, and denying it turns the switch off again.
                        if (Build.VERSION.SDK_INT >= 33) {
                            XXPermissions.with(this@MeTabFragment)
                                .permission("android.permission.POST_NOTIFICATIONS")
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(
                                        permissions: MutableList<String>, allGranted: Boolean,
                                    ) {
                                        binding.llStaticNotify.binding.switchView.isChecked = true
                                        PrefsStore.put(true, "KnqNhdevzf")
                                        // Posting runs in AppScope rather than a fragment scope,
                                        // so it does not depend on this view being alive.
                                        AppScope.launch {
                                            HoldNotification.instance.postHoldNotification(true)
                                        }
                                        EventReporter.reportEventWithArg("ED_Stay_setting", "on")
                                    }

                                    override fun onDenied(
                                        permissions: MutableList<String>, doNotAskAgain: Boolean,
                                    ) {
                                        binding.llStaticNotify.binding.switchView.isChecked = false
                                        PrefsStore.put(false, "KnqNhdevzf")
                                    }
                                })
                        } else {
                            // Below API 33 a guide dialog is shown instead. Confirm sets the
                            // captured newState to true, and close writes newState back. For
                            // example, switching on from off gives false at first, so closing
                            // without confirming turns the switch off again, while confirming and
                            // then closing keeps it on.
                            val dialog = GuideNotifyDialog()
                            dialog.onConfirmClick = {
                                newState = true
                            }
                            dialog.onCloseClick = {
                                binding.llStaticNotify.binding.switchView.isChecked = newState
                                PrefsStore.put(newState, "KnqNhdevzf")
                            }
                            dialog.show(requireActivity().supportFragmentManager)
                        }

                    } else {
                        // The permission is already granted, so the notification is posted at
                        // once.
                        AppScope.launch {
                            HoldNotification.instance.postHoldNotification(true)
                        }
                        EventReporter.reportEventWithArg(
                            "ED_Stay_setting",
                            "on"
                        )
                    }
                } else {
                    EventReporter.reportEventWithArg("ED_Stay_setting", "off")
                    // Cancels notification id 700 on the application context and resets the static
                    // lastShowTime and isShowing fields of HoldNotification.
                    NotificationManagerCompat.from(BaseApplication.k()).cancel(700)
                    HoldNotification.lastShowTime = 0L
                    HoldNotification.isShowing = false
                }
            }

            R.id.ll_cmp -> {
                // Opens the UMP privacy options form for the host activity. Nothing happens when
                // the fragment is detached or consentHelper is null.
                startPrivacySettings()
            }
        }
    }

    // 启动隐私设置
    private fun MeTabFragment.startPrivacySettings() {
        activity?.let { activity ->
            consentHelper?.let { helper ->
                UserMessagingPlatform.showPrivacyOptionsForm(
                    activity,
                    OnConsentFormDismissedListener {

                    }
                )
            }
        }
    }

}

/*
 * Runs one of many deferred actions from a single Runnable, chosen by the integer type. The type
 * also fixes which class target must be. Most cases pass the cast target to one method. The longer
 * cases throttle notifications, show the soft keyboard, reset a player's error text, restore a
 * downloads button, or release a Div2View's children.
 */
package com.kwai.network.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.browser.AppScope
import notification.NotifyJob
import notification.NotifyManager
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel
import com.kwai.network.sdk.api.KwaiInitCallback
import com.my.target.common.MyTargetContentProvider
import com.my.target.common.views.StarsRatingView
import com.my.tracker.campaign.CampaignService
import com.my.tracker.recsys.OfferRequest
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.bookmark.CreateBookmarkFolderActivity
import com.video.player.easy.downloader.ui.file.GesturePlayerView
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import com.video.player.easy.downloader.ui.vip.GradientTextView
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.BaseAd
import com.vungle.ads.InitializationListener
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.omsdk.OMInjector
import com.vungle.ads.internal.session.UnclosedAdDetector
import com.vungle.ads.internal.util.ActivityManager
import div.Div2View
import views.ViewGroupChildren

class DispatchRunnable(val target: Any, val type: Int) : Runnable {

    override fun run() {
        // Each case casts target without a check, so a mismatched target fails with
        // ClassCastException when run, not when constructed.
        when (type) {
            0 -> (target as KwaiInitCallback).onSuccess()
            1 -> (target as PendingAction).perform()
            2 -> SwitchConfigManager.writeAllToSp(target as AllianceSwitchModel)
            3 -> SwitchConfigManager.refresh(target as SwitchConfigManager)
            4 -> ThrowableHandler.handle(target as Throwable)
            5 -> ScheduledTask.execute(target as ScheduledTask)
            6 -> com.monetization.ads.mediation.banner.e_2.b(target as com.monetization.ads.mediation.banner.d_2)
            7 -> MyTargetContentProvider.a(target as MyTargetContentProvider)
            8 -> StarsRatingView.a(target as StarsRatingView)
            9 -> com.my.target.g8_2.c(target as com.my.target.g8_2)
            10 -> com.my.target.h0_2.a(target as com.my.target.h0_2)
            11 -> com.my.target.o2_2.b(target as com.my.target.o2_2)
            12 -> (target as com.my.target.t4_2).q()
            13 -> (target as com.my.target.w2_2).a()
            14 -> (target as com.my.target.w8_2).b()
            15 -> (target as com.my.target.xa_2).b()
            16 -> (target as CampaignService).stopSelf()
            17 -> OfferRequest.c(target as OfferRequest)
            18 -> {
                val manager = target as NotifyManager
                com.google.gson.internal.e_2.k()
                // Throttles to at most one NotifyJob per 10,000 ms. If the last one was 4 s ago,
                // nothing happens. At 12 s, the time is reset and a new NotifyJob is passed to
                // p_2.D0 with AppScope.
                if (System.currentTimeMillis() - manager.lastNotifyTime > 10 * 1000) {
                    // The timestamp is stored before the job is handed off, so repeated runs
                    // within the window are dropped.
                    manager.lastNotifyTime = System.currentTimeMillis()
                    app.coroutines.p_2.D0(AppScope, null, 0, NotifyJob(null), 3)
                }
            }
            19 -> {
                // The binding!! call throws if binding is null. Otherwise the soft keyboard is
                // requested for the activity's input field.
                val activity = target as CreateBookmarkFolderActivity
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(activity.binding!!.input, InputMethodManager.SHOW_IMPLICIT)
            }
            20 -> {
                val view = target as GesturePlayerView
                view.setCustomErrorMessage(null)
                view.refreshErrorMessage()
            }
            21 -> {
                val fragment = target as WebViewTabFragment
                val activity: Activity? = fragment.activity
                // Skips all UI work when the fragment has no activity or the activity is finishing
                // or destroyed.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    try {
                        // The downloads button is dimmed to alpha 0.5 and the badge and count are
                        // hidden only when no URL is detected and the count is 0. A swallowed
                        // exception, such as a null binding, also skips clearing isLoadingHome.
                        if (fragment.detectedUrl.isNullOrEmpty() && fragment.downloadCount == 0) {
                            fragment.binding!!.downloadsButton.alpha = 0.5f
                            fragment.binding!!.downloadsBadge.visibility =
                                View.GONE
                            fragment.binding!!.downloadsCount.visibility =
                                View.GONE
                            fragment.binding!!.downloadsButton.setBackgroundResource(R.drawable.ed_sites_downloads)
                        }
                        fragment.isLoadingHome = false
                    } catch (ignored: Exception) {
                    }
                }
            }
            22 -> GradientTextView.applyGradient(target as GradientTextView)
            23 -> AnalyticsClient.c(target as VungleThreadPoolExecutor)
            24 -> BaseAd.b(target as BaseAd)
            25 -> VungleInitializer.a(target as InitializationListener)
            26 -> OMInjector.a(target as OMInjector)
            27 -> UnclosedAdDetector.a(target as UnclosedAdDetector)
            28 -> ActivityManager.b(target as ActivityManager)
            else -> {
                // Any type outside 0 to 28 lands here and is treated as a Div2View. Each child
                // goes to d_2.v1 with the view's release visitor while still attached, and only
                // then are all children removed.
                val div2View = (target as Div2View)
                for (view in ViewGroupChildren.children(div2View)) {
                    com.bumptech.glide.d_2.v1(div2View.`getReleaseViewVisitor$div_release`(), view)
                }
                div2View.removeAllViews()
            }
        }
    }
}

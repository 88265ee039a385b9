/*
 * Implements many callback interfaces on one object that holds a target and an integer selector.
 * Each callback casts the target to the type it expects. Where a `when` on the selector exists,
 * the selector decides which type and action apply. Callbacks without a `when` ignore the selector
 * and always use one fixed cast. The pair is fixed at construction, so the creator must match the
 * selector to the target's type. A mismatch surfaces as a ClassCastException when the callback
 * fires.
 */
package com.my.target

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import ads.bidding.AdLoadCallback
import ads.bidding.AdStatsCache
import bidding.AppOpenAdAdapter
import ads.bidding.InterstitialAdAdapter
import app.browser2.BrowserController
import callback.DismissCallback
import com.facebook.ads.AudienceNetworkAds
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor
import com.google.android.exoplayer2.extractor.mp4.Track
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.my.target.common.MyTargetActivity
import com.video.player.easy.downloader.ui.bookmark.BookmarkNewActivity
import com.video.player.easy.downloader.ui.bookmark.SelectBookmarkFolderActivity
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import com.vungle.ads.BannerView
import com.vungle.ads.NativeAd
import com.vungle.ads.VungleBannerView
import com.vungle.ads.internal.ImpressionTracker
import consent.ConsentGatheringCompleteListener
import com.video.player.easy.downloader.databinding.ActivityBookmarkNewBinding as BookmarkBinding
import app.ui.binding.FragmentBrowserBinding
import app.dialogs.BatteryIgnoreDialog
import function.MapFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.Session
import media.SessionManager
import popup.PopupListener
import userconsent.ConsentFormError
import userconsent.ConsentInfoUpdateFailureListener
import app.browser.QuitDialogHelper

class DelegatingListener(target: Any?, switch: Int) : u7_2.a_2,
    z0_2.a_2,
    za_2.a_2,
    cb_2.d_2,
    y5_2.b_2.a_2,
    OnPaidEventListener,
    AudienceNetworkAds.InitListener,
    ConsentInfoUpdateFailureListener,
    com.willy.ratingbar.a_2,
    DismissCallback,
    ActivityResultCallback<Any?>,
    PopupListener,
    com.blankj.utilcode.util.c_2,
    ImpressionTracker.ImpressionListener,
    MapFunction {
    /**
     * The object that receives each callback. Its expected type depends on which callback fires
     * and on the value of item.
     */
    @JvmField
    val target: Any?

    @JvmField
    val item: Int

    init {
        this.target = target
        this.item = switch
    }

    /**
     * Selector 0 and the else branch pass the target to static helpers. Selector 3 finishes the
     * activity.
     */
    override fun a() {
        when (item) {
            0 -> w2_2.a(target as w2_2)
            3 -> (target as MyTargetActivity).finish()
            else -> y5_2.g(target as y5_2)
        }
    }

    override fun a(value: Boolean) {
        (target as xa_2).a(value)
    }

    /**
     * Selector 0 returns the given value unchanged, only checked as a Session, and never uses the
     * manager. Any other selector returns the result of modifyTrack on the extractor.
     */
    override fun apply(value: Any?): Any? {
        when (item) {
            0 -> {
                val manager = target as SessionManager
                val s = value as Session?

                return s
            }

            else -> {
                val trackOutput = target as FragmentedMp4Extractor
                val track = value as Track?
                return trackOutput.modifyTrack(track)
            }
        }
    }

    fun onFragmentReady(fragmentActivity: androidx.fragment.app.q_2) {
        when (item) {
            10 -> {
                // With selector 10, a null target is allowed and simply does nothing.
                val callback: Function0<*>? = target as Function0<*>?
                if (callback != null) {
                    callback.invoke()
                }
            }

            else -> {
                // Any other selector clears the controller's dialog reference.
                val controller = target as BrowserController
                controller.setDialog(null)
            }
        }
    }

    override fun a(padding: Int) {
        val fragment = target as WebViewTabFragment
        val activity = fragment.activity
        // Skipped once the fragment is detached or its activity is finishing or destroyed, so the
        // binding is not touched after teardown.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // Only bottom padding is applied, and non-positive values become 0. For example, 120
            // gives bottom padding 120, and -5 gives 0.
            if (padding > 0) {
                fragment.binding.contentLayout.setPadding(0, 0, 0, padding)
            } else fragment.binding.contentLayout.setPadding(0, 0, 0, 0)
        }
    }

    override fun c() {
        (target as w5_2.e_2).a()
    }

    override fun onActivityResult(result: Any?) {
        when (item) {
            11 -> {
                val activity = target as BookmarkNewActivity
                val result = result as ActivityResult

                if (result.resultCode == android.app.Activity.RESULT_OK) {
                    val intent = result.data
                    if (intent != null) {
                        // The parent id is updated only when this extra is present. The folder
                        // label comes from a second extra and may be set to null.
                        val data = intent.getStringExtra("SpzKHhHxyY")
                        if (data != null) {
                            val itemsBookmark = activity.bookmark
                            itemsBookmark?.setParentId(data)
                            val binding = activity.binding!! as BookmarkBinding
                            val text: String? = intent.getStringExtra("YDreVBELoX")
                            binding.folderText.text = text
                        }
                    }
                }
            }

            12 -> {
                val activity = target as SelectBookmarkFolderActivity
                val result = result as ActivityResult

                if (result.resultCode == Activity.RESULT_OK) {
                    // The reload runs on the IO dispatcher inside the activity's lifecycle scope,
                    // so it is cancelled if the activity is destroyed first.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        activity.loadFolders()
                    }
                }
            }

            else -> {
                val dialog = target as BatteryIgnoreDialog
                val result = result as ActivityResult

                // 检查是否已经设置
                if (QuitDialogHelper.isBatteryOptimizationIgnored()) {
                    dialog.onPositive?.invoke()
                    dialog.dismissAllowingStateLoss()
                } else {
                    dialog.onNeutral?.invoke()
                }
                val resultCode = result.resultCode
            }

        }
    }

    /**
     * A failed consent info update is reported as completion of consent gathering, with the error
     * passed along.
     */
    override fun onConsentInfoUpdateFailure(formError: ConsentFormError) {
        (target as ConsentGatheringCompleteListener).onConsentGatheringComplete(formError)
    }

    override fun onImpression(adView: View) {
        // Selectors 18 and 19 choose between the banner and native handlers. Anything else goes to
        // the other banner view type.
        when (item) {
            18 -> BannerView.a(target as BannerView, adView)
            19 -> NativeAd.c(target as NativeAd, adView)
            else -> VungleBannerView.a(target as VungleBannerView, adView)
        }
    }

    override fun onInitialized(initResult: AudienceNetworkAds.InitResult) {
        val loadCallback = target as AdLoadCallback
        if (initResult.isSuccess) {
            // Exceptions thrown by onLoaded are printed and swallowed. The onError call in the
            // failure path has no such guard.
            try {
                loadCallback.onLoaded()
            } catch (th: Exception) {
                th.printStackTrace()
            }
        } else {
            loadCallback.onError(initResult.message)
        }
    }

    override fun onPaidEvent(result: AdValue) {
        when (item) {
            // Selector 5 handles the app-open adapter and any other selector handles the
            // interstitial adapter. Both run the same steps on different fields.
            5 -> {
                val adapter = target as AppOpenAdAdapter
                // The source id is looked up once and cached. If the ad or any part of the
                // response chain is missing, it becomes an empty string.
                if (adapter.extraId.isEmpty()) {
                    val appOpenAd: AppOpenAd? = adapter.appOpenAd
                    adapter.extraId =
                        if (appOpenAd == null) "" else appOpenAd.getResponseInfo()
                            ?.getLoadedAdapterResponseInfo()?.getAdSourceId() ?: ""
                }
                val value = com.facebook.applinks.b_2.b(result, adapter.extraId)
                // The bucketing runs only when a price above about zero is set. The bucketed value
                // d is used only to compare with the floor, while revenue is added with the raw
                // amount.
                if (adapter.price > 1.0E-9) {
                    val doubleValue = value.amount
                    var d: Double
                    // Rounds down to coarser steps as the amount grows. For example, 87.3 → 80, 43
                    // → 40, 27 → 24, 10.5 → 9, 6.7 → 6 and 3.7 → 3.5.
                    if (doubleValue >= 80.0) {
                        d = ((doubleValue / 10.0).toInt() * 10).toDouble()
                    } else if (doubleValue >= 40.0) {
                        d = ((doubleValue / 5.0).toInt() * 5).toDouble()
                    } else if (doubleValue >= 24.0) {
                        d = ((doubleValue / 4.0).toInt() * 4).toDouble()
                    } else if (doubleValue >= 9.0) {
                        d = ((doubleValue / 3.0).toInt() * 3).toDouble()
                    } else if (doubleValue >= 5.0) {
                        d = doubleValue.toInt().toDouble()
                    } else {
                        d = (doubleValue / 0.5).toInt() * 0.5
                    }
                    // Very small amounts become 0.01. For example, 0.2 rounds down to 0.0 and is
                    // raised to 0.01.
                    if (d < 0.01) {
                        d = 0.01
                    }
                    if (d != adapter.bidFloor) {
                        AdStatsCache.addRevenue(adapter.unitId, doubleValue)
                    }
                }
                // Applied on every paid event, whether or not revenue was recorded.
                adapter.applyWeightedValue(value)
            }

            else -> {
                val adapter = target as InterstitialAdAdapter
                // Same as the app-open branch, but the lazily filled id goes into bidId.
                if (adapter.bidId.isEmpty()) {
                    val interstitialAd: InterstitialAd? = adapter.interstitialAd
                    adapter.bidId =
                        if (interstitialAd == null) "" else interstitialAd.getResponseInfo()
                            ?.getLoadedAdapterResponseInfo()?.getAdSourceId() ?: ""
                }
                val value = com.facebook.applinks.b_2.b(result, adapter.bidId)
                if (adapter.price > 1.0E-9) {
                    val doubleValue = value.amount
                    var d: Double
                    if (doubleValue >= 80.0) {
                        d = ((doubleValue / 10.0).toInt() * 10).toDouble()
                    } else if (doubleValue >= 40.0) {
                        d = ((doubleValue / 5.0).toInt() * 5).toDouble()
                    } else if (doubleValue >= 24.0) {
                        d = ((doubleValue / 4.0).toInt() * 4).toDouble()
                    } else if (doubleValue >= 9.0) {
                        d = ((doubleValue / 3.0).toInt() * 3).toDouble()
                    } else if (doubleValue >= 5.0) {
                        d = doubleValue.toInt().toDouble()
                    } else {
                        d = (doubleValue / 0.5).toInt() * 0.5
                    }
                    if (d < 0.01) {
                        d = 0.01
                    }
                    // Revenue is recorded only when the bucketed value differs from this adapter's
                    // floor price.
                    if (d != adapter.floorPrice) {
                        AdStatsCache.addRevenue(adapter.placementId, doubleValue)
                    }
                }
                adapter.applyWeightedValue(value)
            }
        }
    }
}

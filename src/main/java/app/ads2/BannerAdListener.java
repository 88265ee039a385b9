/*
 * Turns ad listener callbacks into analytics events, tracker calls, placement posts and AdCallback
 * notifications, picking the behaviour from the adType given at construction. Types 0 and 1 report
 * banner events, type 2 reports native events, and any other value is handled as an open ad.
 * Banner and native branches take the scene id from the incoming AdInfoMeta, falling back to ""
 * when the meta or its sceneId is null. The open-ad path reads AdManager.currentSceneId instead.
 * The callback learns of readiness from onAdPlayStart, because onAdLoaded does nothing.
 */
package app.ads2;

import android.os.SystemClock;

import ads.model.AdInfoMeta;
import ads.model.AdError;
import adcore.AdTracker;
import adcore.AdTrackers;
import ads.listener.RewardAdListener;
import androidx.appcompat.app.b_2;
import app.download.PlacementShown;
import app.download.PlacementTag;
import app.report.EventReporter;
import ui.ErrorLogger;
import util.JsonUtils;

public final class BannerAdListener implements RewardAdListener {
    /**
     * Selects the branch in every callback: 0 or 1 for banner, 2 for native, anything else for
     * open ad. For example, adType 5 reports Ad_open_show when the ad is displayed.
     */
    public final int adType;

    /**
     * May be null; each forward to it is null-checked, so an instance without a listener still
     * reports analytics.
     */
    public final AdCallback listener;

    public BannerAdListener(AdCallback listener, int adType) {
        this.adType = adType;
        this.listener = listener;
    }

    /**
     * Load completion is not forwarded for any type; readiness reaches the callback through
     * onAdPlayStart.
     */
    @Override
    public void onAdLoaded(AdInfoMeta adInfoMeta) {
        return;
    }

    /**
     * Each adType does the same thing here: a non-null meta is dumped through JsonUtils and
     * nothing reaches the callback, so the switch does not change the outcome.
     */
    @Override
    public void onAdError(AdInfoMeta adInfoMeta) {
        switch (this.adType) {
            case 0:
                if(adInfoMeta!=null){
                    JsonUtils.dump(adInfoMeta);
                }
                return;
            case 1:
                if(adInfoMeta!=null){
                    JsonUtils.dump(adInfoMeta);
                }
                return;
        }
        if(adInfoMeta!=null) {
            JsonUtils.dump(adInfoMeta);
        }
    }

    /**
     * Every branch, banner and native included, first counts the click with
     * AdManager.recordDailyInsertShow. It then reports and tracks the click under its own type's
     * event name and tracker slot.
     */
    @Override
    public void onAdClicked(AdInfoMeta adInfoMeta) {
        switch (this.adType) {
            case 0:
                AdManager.recordDailyInsertShow();
                EventReporter.reportEventWithArg("Ad_banner_click", adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "");
                AdTracker.trackClick(AdTrackers.shared.bannerAd, adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "");
                SystemClock.elapsedRealtime();
                return;
            case 1:
                AdManager.recordDailyInsertShow();
                EventReporter.reportEventWithArg("Ad_banner_click", adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "");
                AdTracker.trackClick(AdTrackers.shared.bannerAd, adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "");
                SystemClock.elapsedRealtime();
                return;
            case 2:
                AdManager.recordDailyInsertShow();
                EventReporter.reportEventWithArg("Ad_native_click", adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "");
                AdTracker.trackClick(AdTrackers.shared.nativeAd, adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "");
                // Only the native branch wraps its PlacementTag post in try/catch, so a throw
                // there is logged through ErrorLogger rather than passed on to the caller.
                try {
                    b_2.v(PlacementTag.class.getName()).post(new PlacementTag(adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : ""));
                } catch (Throwable th) {
                    ErrorLogger.log(th);
                }
                String str = AdManager.currentSceneId;
                SystemClock.elapsedRealtime();
                return;
            // Open-ad clicks use AdManager.currentSceneId instead of the meta. String.valueOf
            // turns a null scene id into "null" for the event, while the tracker receives the raw
            // value.
            default:
                AdManager.recordDailyInsertShow();
                EventReporter.reportEventWithArg("Ad_open_click", String.valueOf(AdManager.currentSceneId));
                AdTracker.trackClick(AdTrackers.shared.openAd, AdManager.currentSceneId);
                SystemClock.elapsedRealtime();
                return;
        }
    }

    /**
     * In every branch the callback's onAdShow runs before any reporting, so listener code sees the
     * show before the events are sent.
     */
    @Override
    public void onAdShown(AdInfoMeta adInfoMeta) {
        switch (this.adType) {
            case 0:
                if (listener != null) {
                    listener.onAdShow();
                }
                EventReporter.reportEventWithArg("Ad_banner_show", adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "");
                AdTracker.trackShow(AdTrackers.shared.bannerAd, adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "");
                return;
            case 1:
                if (listener != null) {
                    listener.onAdShow();
                }
                EventReporter.reportEventWithArg("Ad_banner_show", adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "");
                AdTracker.trackShow(AdTrackers.shared.bannerAd, adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "");
                return;
            // Native shows also post a PlacementShown for the scene; unlike the click path, this
            // post has no try/catch around it.
            case 2:
                if (listener != null) {
                    listener.onAdShow();
                }
                EventReporter.reportEventWithArg("Ad_native_show", adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "");
                AdTracker.trackShow(AdTrackers.shared.nativeAd, adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "");
                b_2.v(PlacementShown.class.getName()).post(new PlacementShown(adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : ""));
                return;
        }
        // Open-ad path: after notifying, it stamps AdManager.lastNativeAdTime with elapsedRealtime
        // and bumps the daily open-show count. It then sends opennas with a null argument and
        // Ad_open_show, and posts PlacementShown with the current scene id.
        if (listener != null) {
            listener.onAdShow();
        }
        String str = AdManager.currentSceneId;
        AdManager.lastNativeAdTime=SystemClock.elapsedRealtime();
        SystemClock.elapsedRealtime();
        AdManager.recordDailyOpenShow();
        EventReporter.reportEvent("opennas", null);
        EventReporter.reportEventWithArg("Ad_open_show", String.valueOf(AdManager.currentSceneId));
        AdTracker.trackShow(AdTrackers.shared.openAd, AdManager.currentSceneId);
        b_2.v(PlacementShown.class.getName()).post(new PlacementShown(AdManager.currentSceneId));

    }

    /**
     * Sends onAdReady only when an ad is available: type 0 checks that the banner loader holds a
     * loaded ad, and every other type asks AdManager.hasNativeAd. With a null listener nothing
     * happens.
     */
    @Override
    public void onAdPlayStart() {
        switch (adType) {
            case 0:
                String str=AdManager.currentSceneId;
                if((AdManager.getBannerLoader().getLoadedAd() != null) && this.listener != null) {
                    this.listener.onAdReady();
                    return;
                }
                return;
            case 1:
                String str2=AdManager.currentSceneId;
                if (AdManager.hasNativeAd()) {
                    if (listener != null) {
                        listener.onAdReady();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                String str3=AdManager.currentSceneId;
                if (AdManager.hasNativeAd()) {
                    if (listener != null) {
                        listener.onAdReady();
                        return;
                    }
                    return;
                }
                return;
        }
        String str4=AdManager.currentSceneId;
        if (AdManager.hasNativeAd()) {
            if (listener != null) {
                listener.onAdReady();
            }
        }
    }

    /**
     * Playback end triggers no action for any ad type.
     */
    @Override
    public void onAdPlayEnd() {
        return;
    }

    /**
     * adSdkError must be non-null because its message is read before the null-checked forward; a
     * null message is reported as "null". Event names are bannersf for 0, bannernativesf for 1,
     * nativesf for 2 and opennasf for all others.
     */
    @Override
    public void onAdFailed(AdInfoMeta adInfoMeta, AdError adSdkError) {
        switch (this.adType) {
            case 0:
                EventReporter.reportEventWithArg("bannersf", String.valueOf(adSdkError.message));
                if (listener != null) {
                    listener.onAdFailed();
                    return;
                }
                return;
            case 1:
                EventReporter.reportEventWithArg("bannernativesf", String.valueOf(adSdkError.message));
                if (listener != null) {
                    listener.onAdFailed();
                    return;
                }
                return;
            case 2:
                EventReporter.reportEventWithArg("nativesf", String.valueOf(adSdkError.message));
                if (listener != null) {
                    listener.onAdFailed();
                    return;
                }
                return;
        }
        EventReporter.reportEventWithArg("opennasf", String.valueOf(adSdkError.message));
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    @Override
    public void onAdReward() {
        return;
    }
}

/*
 * Reacts to insert ad callbacks by updating shared AdManager state, reporting Ad_insert events and
 * notifying an optional AdCallback. AdManager.insertAdShowing acts as a shared flag: it is set
 * once the ad is shown and cleared on load and on failure. Scene ids come from AdInfoMeta, with ""
 * when the meta or its sceneId is null. The tab-click check is the exception and uses the
 * placementId supplied at construction.
 */
package app.ads2;

import android.os.SystemClock;

import ads.model.AdInfoMeta;
import ads.model.AdError;
import adcore.AdTracker;
import adcore.AdTrackers;
import ads.listener.RewardAdListener;
import androidx.appcompat.app.b_2;
import app.download.DownloadPlacement;
import app.download.PlacementRef;
import app.report.EventReporter;
import util.JsonUtils;

public final class InsertAdListener implements RewardAdListener {
    /**
     * Holds the AdShowListener passed to the constructor; it may be null, and each use is
     * null-checked.
     */
    public final AdCallback listener;

    /**
     * Matched against AdManager.tabClickScenes when the ad is shown, in place of the meta's scene
     * id.
     */
    public final String placementId;

    public InsertAdListener(AdShowListener adShowListener, String str) {
        this.listener = adShowListener;
        this.placementId = str;
    }

    /**
     * Posts a DownloadPlacement and asks AdManager to preload for the same scene ("" when the meta
     * or its sceneId is null), then clears insertAdShowing.
     */
    @Override
    public void onAdLoaded(AdInfoMeta adInfoMeta) {
        String str = adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "";
        b_2.v(DownloadPlacement.class.getName()).post(new DownloadPlacement(str));
        String str2 = AdManager.currentSceneId;
        AdManager.preloadAdForScene(str);
        AdManager.insertAdShowing = false;
    }

    @Override
    public void onAdError(AdInfoMeta adInfoMeta) {
        if (adInfoMeta != null) {
            JsonUtils.dump(adInfoMeta);
        }
    }

    @Override
    public void onAdClicked(AdInfoMeta adInfoMeta) {
        AdManager.recordDailyInsertShow();
        EventReporter.reportEventWithArg("Ad_insert_click", adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "");
        AdTracker.trackClick(AdTrackers.shared.insertAd, adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "");
        SystemClock.elapsedRealtime();
    }

    /**
     * The callback is notified first; then the daily open-show and session counters advance, and
     * the event and tracker record the scene.
     */
    @Override
    public void onAdShown(AdInfoMeta adInfoMeta) {
        if (this.listener != null) {
            this.listener.onAdShow();
        }
        String str = AdManager.currentSceneId;
        SystemClock.elapsedRealtime();
        AdManager.recordDailyOpenShow();
        AdManager.countSessionStart();
        EventReporter.reportEventWithArg("Ad_insert_show", adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "");
        AdTracker.trackShow(AdTrackers.shared.insertAd, adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "");
        AdManager.lastFullAdTime = SystemClock.elapsedRealtime();
        if (AdManager.scenesGroupA.contains(adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "")) {
        }
        if (AdManager.scenesGroupB.contains(adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "")) {
        }
        if (AdManager.scenesGroupC.contains(adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "")) {
        }
        // Keyed by placementId, so a tab-click placement updates lastBrowserBackTime even when the
        // meta's scene id differs.
        if (AdManager.tabClickScenes.contains(this.placementId)) {
            AdManager.lastBrowserBackTime = SystemClock.elapsedRealtime();
        }
        if (AdManager.browserBackScenes.contains(adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "")) {
            AdManager.lastFixedInsertTime = SystemClock.elapsedRealtime();
        }
        // Stays true until a later onAdLoaded or onAdFailed clears it.
        AdManager.insertAdShowing = true;
    }

    /**
     * onAdReady is sent only when AdManager.hasNativeAd reports an ad and a listener exists.
     */
    @Override
    public void onAdPlayStart() {
        String str = AdManager.currentSceneId;
        if (!AdManager.hasNativeAd() || this.listener == null) {
            return;
        }
        this.listener.onAdReady();
    }

    @Override
    public void onAdPlayEnd() {
    }

    /**
     * adSdkError must be non-null because its message is reported. The listener hears of the
     * failure before insertnativesf is sent; insertAdShowing is then cleared and a PlacementRef is
     * posted for the scene.
     */
    @Override
    public void onAdFailed(AdInfoMeta adInfoMeta, AdError adSdkError) {
        if (listener != null) {
            listener.onAdFailed();
        }
        EventReporter.reportEventWithArg("insertnativesf", String.valueOf(adSdkError.message));
        AdManager.scenesGroupA.contains(adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "");
        AdManager.scenesGroupB.contains(adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "");
        AdManager.scenesGroupC.contains(adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : "");
        AdManager.insertAdShowing = false;
        b_2.v(PlacementRef.class.getName()).post(new PlacementRef(adInfoMeta != null && adInfoMeta.sceneId != null ? adInfoMeta.sceneId : ""));
    }

    @Override
    public void onAdReward() {
    }
}

/*
 * Flow collector that compares the VIP flag in each ApiResponse with the one stored in
 * preferences. A non-zero code, null data or null user info only calls scheduleDelayedAction. When
 * the flags match, nothing else happens. When they differ during init, the response value is
 * stored, a new VideoInfoData is passed on, and ads are either set up (non-VIP) or removed (VIP).
 * A non-VIP result is also rescheduled.
 */
package subscription;

import app.ads2.AdManager;
import app.ads2.LoadType;
import app.api.ApiResponse;
import app.api.UserPowerInfo;
import app.api.UserPowerResult;
import app.browser.PrefsStore;
import app.download.VideoInfoData;
import app.util2.AppHelper;
import com.video.player.easy.downloader.app.BaseApplication;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import session.SessionHolder;

import java.util.Objects;

import kotlin.Unit;

public final class StatusCollector implements FlowCollector {
    public final boolean $isInit;

    public StatusCollector(boolean z) {
        this.$isInit = z;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ApiResponse apiResponse = (ApiResponse) obj;
        Objects.toString(apiResponse.getData());
        boolean z = false;
        if (apiResponse.getCode() == 0) {
            UserPowerResult userPowerResult = (UserPowerResult) apiResponse.getData();
            if (userPowerResult == null) {
                AppHelper.scheduleDelayedAction(this.$isInit);
            } else {
                UserPowerInfo userPowerInfo = userPowerResult.getUserPowerInfo();
                if (userPowerInfo == null) {
                    AppHelper.scheduleDelayedAction(this.$isInit);
                } else {
                    int storedFlag = PrefsStore.getInt("WisqCNYCNg", 0);
                    if (storedFlag > 0) {
                        z = true;
                    }
                    Integer vipFlag = userPowerInfo.getVipFlag();
                    // A null vipFlag counts as non-VIP. For example, a stored 1 with a null
                    // vipFlag gives z true and z2 false, so the mismatch path runs.
                    boolean z2 = vipFlag != null && vipFlag.intValue() == 1;
                    if (z != z2) {
                        if (this.$isInit) {
                            PrefsStore.put(userPowerInfo.getVipFlag(), "WisqCNYCNg");
                            androidx.appcompat.app.b_2.v(VideoInfoData.class.getName()).e(new VideoInfoData());
                            if (!z2) {
                                String tag = AdManager.tag;
                                // With no current session, ads are initialized with the novip
                                // label; otherwise only tovip is reported.
                                if (SessionHolder.current == null) {
                                    com.google.gson.internal.e_2 companion = BaseApplication.companion;
                                    AdManager.initAds(com.google.gson.internal.e_2.k(), "novip");
                                } else {
                                    AdManager.report("tovip");
                                }
                                AdManager.setLoadType(LoadType.DEFAULT);
                                AdManager.loadNativeAd();
                                AdManager.preloadBanner();
                            } else {
                                String tag = AdManager.tag;
                                AdManager.removeAds();
                            }
                        }
                        if (!z2) {
                            // Outside init, the response value is stored only when attemptCount
                            // equals 15. Otherwise the stored flag keeps differing and the check
                            // is rescheduled.
                            if (!this.$isInit && AppHelper.attemptCount == 15) {
                                PrefsStore.put(userPowerInfo.getVipFlag(), "WisqCNYCNg");
                                androidx.appcompat.app.b_2.v(VideoInfoData.class.getName()).e(new VideoInfoData());
                            }
                            AppHelper.scheduleDelayedAction(this.$isInit);
                        }
                    }
                }
            }
        } else {
            AppHelper.scheduleDelayedAction(this.$isInit);
        }
        return Unit.INSTANCE;
    }
}

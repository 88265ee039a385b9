/*
 * Holds process-wide flags that gate two one-time AppsFlyer events, SIGN_UP and DAY2_RETENTION,
 * which trackEvents logs. trackEvents does nothing unless it gets a context,
 * EventReporter.reportReady and initialized are true, and a cached device id is non-empty. Each
 * event has a volatile flag restored from a preference and an AtomicBoolean guard, so concurrent
 * callers skip rather than wait. Sign-up stores the install date that the retention check counts
 * calendar days from, so it must happen first.
 */
package app.report;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.monetization.ads.exo.drm.t;
import com.video.player.easy.downloader.app.BaseApplication;

import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import adid.AppInfo;
import adid.DeviceIdHelper;
import app.browser.PrefsStore;

public abstract class AdSdkState {
    /**
     * A caller that fails compareAndSet on a guard skips that event for the call instead of
     * blocking; the finally blocks release the guards.
     */
    public static final AtomicBoolean signUpLock = new AtomicBoolean(false);
    public static final AtomicBoolean retentionLock = new AtomicBoolean(false);
    public static volatile boolean sdkStarted = false;
    public static volatile boolean initialized = false;
    public static volatile boolean signedUp = false;
    public static volatile boolean day2Retained = false;
    public static volatile t client = null;

    /** The app came to the foreground: the install events are logged if still due. */
    public static void onAppStart(Context context) {
        trackEvents(context);
    }

    public static void trackEvents(Context context) {
        byte[] lock = EventReporter.lock;
        if (context != null && EventReporter.reportReady) {
            if (initialized) {
                if (!TextUtils.isEmpty(DeviceIdHelper.getCachedId(context))) {
                    // The preference lets a sign-up logged in an earlier process prevent a repeat
                    // after a restart.
                    if (!signedUp && PrefsStore.getBoolean("KEY_AF_SIGN_UP", false)) {
                        signedUp = true;
                    }
                    if (!signedUp) {
                        AtomicBoolean atomic = signUpLock;
                        if (atomic.compareAndSet(false, true)) {
                            try {
                                // Checked again inside the guard because another thread may have
                                // finished sign-up between the first check and compareAndSet.
                                if (!signedUp) {
                                Application application = BaseApplication.instance;
                                HashMap<String, Object> event = new HashMap<>();
                                event.put("deviceid", DeviceIdHelper.getCachedId(BaseApplication.instance));
                                event.put("guid", AppInfo.instance.advertisingId);
                                event.put("version", 10101000);
                                AppsFlyerLib.getInstance().logEvent(application, "SIGN_UP", event);
                                // The install date is saved before the flag; on this same call the
                                // retention check then sees day 0 and logs nothing.
                                PrefsStore.putValue(System.currentTimeMillis(), "KEY_AF_INSTALL_DATE");
                                PrefsStore.putValue(Boolean.TRUE, "KEY_AF_SIGN_UP");
                                signedUp = true;
                                }
                            } catch (Throwable th) {
                                // If anything before the flag assignment throws, signedUp stays
                                // false and the next call tries again.
                                th.printStackTrace();
                            } finally {
                                signUpLock.set(false);
                            }
                        }
                    }
                    if (initialized) {
                        if (!day2Retained && PrefsStore.getBoolean("KEY_AF_DAY2_RETENTION", false)) {
                            day2Retained = true;
                        }
                        // This return skips only the retention part; sign-up has already been
                        // handled above.
                        if (day2Retained) {
                            // day2 retention already tracked
                            return;
                        }
                        // A busy guard skips retention for this call; it is attempted again on a
                        // later call.
                        if (retentionLock.compareAndSet(false, true)) {
                            try {
                                try {
                                    // A missing install date reads as 0, which gives a day count
                                    // far above 1, so no retention event is logged.
                                    long installTime = PrefsStore.getLong("KEY_AF_INSTALL_DATE", 0L);
                                    long now = System.currentTimeMillis();
                                    long timezoneOffset = TimeZone.getDefault().getRawOffset();
                                    // difference in calendar days, local time
                                    long days = ((now + timezoneOffset) / 86400000L) - ((installTime + timezoneOffset) / 86400000L);
                                    // Only exactly the next local calendar day counts. Example
                                    // with zero offset: install at 82,800,000 ms into day 10 and
                                    // now at 3,600,000 ms into day 11 gives 11 - 10 = 1, though
                                    // only two hours passed; day 0, or day 2 and later, logs
                                    // nothing and leaves the flag false.
                                    if (days == 1 && !day2Retained) {
                                        AppsFlyerLib instance = AppsFlyerLib.getInstance();
                                        HashMap<String, Object> event = new HashMap<>();
                                        String adId = DeviceIdHelper.adId;
                                        event.put("deviceid", DeviceIdHelper.getCachedId(BaseApplication.instance));
                                        event.put("guid", AppInfo.instance.advertisingId);
                                        instance.logEvent(context, "DAY2_RETENTION", event);
                                        PrefsStore.putValue(Boolean.TRUE, "KEY_AF_DAY2_RETENTION");
                                        day2Retained = true;
                                    }
                                } catch (Exception ex) {
                                    // Failures are printed and swallowed so the caller continues.
                                    ex.printStackTrace();
                                }
                            } finally {
                                retentionLock.set(false);
                            }
                        }
                    }
                }
            }
        }
    }
}

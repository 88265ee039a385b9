/*
 * Receives attribution callbacks; only a successful conversion-data result does work, the same
 * initialize-then-track step as AppsFlyerInitTask, so whichever of the two runs first turns on
 * AdSdkState.initialized.
 */
package app.report;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;
import java.util.Objects;

public final class AppsFlyerListener implements AppsFlyerConversionListener {

    public final Context context;

    @Override
    public final void onAppOpenAttribution(Map map) {}

    @Override
    public final void onAttributionFailure(String str) {}

    @Override
    public final void onConversionDataFail(String str) {}

    @Override
    public final void onConversionDataSuccess(Map map) {
        Context context;
        context = this.context;
        if (!AdSdkState.initialized) {
            AdSdkState.initialized = true;
        }
        AdSdkState.trackEvents(context);
        // Anything thrown while reading the conversion map is swallowed, so the callback returns
        // normally.
        try {
            if (AdSdkState.client != null) {
                byte[] lock = EventReporter.lock;
                Objects.toString(map);
                // A null map skips the lookups; the campaign_id and campaign entries are read only
                // when AdSdkState.client is set.
                if (map != null) {
                    Object obj;
                    obj = map.get("campaign_id");
                    if (obj != null) {
                        obj.toString();
                    }
                    obj = map.get("campaign");
                    if (obj != null) {
                        obj.toString();
                    }
                }
            }
        } catch (Throwable th) {}
    }

    public AppsFlyerListener(Application application) {
        super();
        this.context = application;
    }
}

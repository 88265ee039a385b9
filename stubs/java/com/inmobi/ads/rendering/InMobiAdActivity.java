// Stand-in for com.inmobi.ads.rendering.InMobiAdActivity, the InMobi ad SDK's full-screen ad
// activity (no registry serves the SDK). a() is its back handling: it closes the ad.
package com.inmobi.ads.rendering;

import android.app.Activity;

public class InMobiAdActivity extends Activity {
    public static void a(InMobiAdActivity activity) {
        activity.finish();
    }
}

// Stand-in for the myTracker SDK (VK), not served by a registry: the members the app names.
package com.my.tracker.campaign;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Install-campaign service; it stops itself once its work is done. */
public class CampaignService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

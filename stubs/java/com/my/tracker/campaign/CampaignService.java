// Stand-in for the myTracker SDK's campaign service (no registry serves it).
package com.my.tracker.campaign;

import android.app.Service;

public abstract class CampaignService extends Service {
}

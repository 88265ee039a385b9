/*
 * Receives the Meta Audience Network init result and records it in initializing and initSucceeded.
 * It then answers each queued InitCallbackHolder: success on a successful init, otherwise failure.
 * The queue is emptied afterwards, so each holder is answered once.
 */
package ads.init;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;

import java.util.ArrayList;
import java.util.Iterator;

public final class AudienceInitListener implements AudienceNetworkAds.InitListener {
    public static AudienceInitListener instance;
    public boolean initializing = false;
    public boolean initSucceeded = false;
    public final ArrayList pendingCallbacks = new ArrayList();

    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        this.initializing = false;
        this.initSucceeded = initResult.isSuccess();
        ArrayList arrayList = this.pendingCallbacks;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            InitCallbackHolder initCallbackHolder = (InitCallbackHolder) it.next();
            if (initResult.isSuccess()) {
                initCallbackHolder.callback.onInitializationSucceeded();
            } else {
                // Only the message of this AdError (code 104, facebook mediation domain) reaches
                // the callback; the code and domain are not passed on.
                initCallbackHolder.callback.onInitializationFailed(new AdError(104, initResult.getMessage(), "com.google.ads.mediation.facebook").getMessage());
            }
        }
        // Clearing after the loop keeps the iterator valid and drops the answered callbacks.
        arrayList.clear();
    }
}

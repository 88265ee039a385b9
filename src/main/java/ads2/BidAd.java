/*
 * Contract for a bid ad that exposes its bid notifier, its price as a string, its readiness and a
 * way to show it.
 */
package ads2;

import android.app.Activity;

import org.json.JSONException;

import ads.loader.BidNotifier;

public interface BidAd {
    BidNotifier getBidController();
    String getPrice();

    boolean isReady();

    void show(Activity activity) throws JSONException;
}

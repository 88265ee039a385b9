/*
 * Two-call ad contract: loadAd receives a UMP FormError argument, and show displays the ad.
 */
package app.ads2;

import com.google.android.ump.FormError;

public interface AdController {
    void loadAd(FormError state);
    void show();
}

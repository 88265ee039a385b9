/*
 * Wraps an AdMob mediation InitializationCompleteCallback so it can wait in AudienceInitListener's
 * queue until the init result arrives.
 */
package ads.init;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class InitCallbackHolder {
    public final InitializationCompleteCallback callback;

    public InitCallbackHolder(InitializationCompleteCallback initializationCompleteCallback) {
        this.callback = initializationCompleteCallback;
    }
}

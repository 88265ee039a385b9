/*
 * Keeps one static ad SDK object, created when this class is first initialized.
 */
package ads;

import com.kwai.network.sdk.impl.KwaiAdSDKImpl;

public abstract class AdSdkHolder {
    public static final KwaiAdSDKImpl kwaiAdSdk = new KwaiAdSDKImpl();
}

// Stand-in for the Maticoo ad SDK's web view client (no registry serves it).
package com.maticoo.sdk.ad.utils.webview;

public class GPWebViewClient {
    public interface FinishListener {
        void finish(boolean result);
    }
}

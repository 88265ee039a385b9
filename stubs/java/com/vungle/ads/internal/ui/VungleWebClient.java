// Stand-in for the Vungle ad SDK's ad web client (no registry serves it): the static form runs the
// instance step.
package com.vungle.ads.internal.ui;

import android.webkit.WebView;

public abstract class VungleWebClient {
    public abstract void onPageReady(WebView view);

    public static void b(VungleWebClient client, WebView view) {
        client.onPageReady(view);
    }
}

/*
 * Takes over every navigation in a WebView: it loads the requested URL itself and returns true, so
 * the WebView does not load it.
 */
package app.open;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOverrideClient extends WebViewClient {

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        if (view != null) {
            view.loadUrl(String.valueOf(request == null ? null : request.getUrl()));
        }

        return true;

    }
}

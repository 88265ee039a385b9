package app.browser2;

import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;

public interface WebChromeClientCallbacks {
    void onHideCustomView();

    void onDownloadStart(String url, long contentLength);

    void onCloseWindow();

    void onReceivedTitle(String title);

    void onPageLoaded(String url, String title);

    /**
     * Only the old Y offset is passed; there is no old X.
     */
    void onScrollChanged(int scrollX, int scrollY, int oldScrollY);

    void onFullscreenChanged(boolean fullscreen);

    void onPageFinished(String url);

    void onProgressChanged(int progress);

    void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback);

    /**
     * Errors arrive as a code with description, failing URL and extra detail.
     */
    void onReceivedError(int errorCode, String description, String failingUrl, String detail);

    void onShowFileChooser(ValueCallback filePathCallback);
}

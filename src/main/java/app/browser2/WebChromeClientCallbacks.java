package app.browser2;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;

public interface WebChromeClientCallbacks {
    void onHideCustomView();

    void onQuotaExceeded(String url, long contentLength);

    void onShowCustomView();

    void onReceivedTitle(String title);

    void onConsoleMessage(String message, String url);

    /**
     * Find in page: the type, the current match and the match count.
     */
    void onFindEvent(int type, int current, int total);

    void onPermissionRequestResult(boolean fullscreen);

    void onPageFinishedLoading(String url);

    void onReceivedProgress(int progress);

    void onConfirmPermissionRequest(String origin, GeolocationPermissions.Callback callback);

    /**
     * Long press on a page: the hit type (1 image, 2 link, 3 image in a link), its path, title and URL.
     */
    void onDownloadStart(int type, String path, String title, String url);

    void onFileChooser(ValueCallback<Uri[]> filePathCallback);
}

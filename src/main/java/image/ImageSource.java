/*
 * Holds the base path, headers and application context for loading images. The constructor
 * normalises the base path and takes its context only from a View callback.
 */
package image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class ImageSource {
    public static final Object lock = new Object();
    public final String baseUrl;
    public final Context context;
    public final Map headers;

    public ImageSource(Drawable.Callback callback, String str, Map map) {
        // A non-empty path gets a trailing slash, so "img" becomes "img/"; a null or empty path is
        // kept as given.
        if (!TextUtils.isEmpty(str) && str.charAt(str.length() - 1) != '/') {
            str = str + '/';
        }
        this.baseUrl = str;
        this.headers = map;
        // The application context is kept rather than the view's, so the source holds no activity.
        // Callbacks that are not Views leave context null.
        if (callback instanceof View) {
            this.context = ((View) callback).getContext().getApplicationContext();
        } else {
            this.context = null;
        }
    }
}

package yl;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/** Which of the app's popups is showing, and status-bar / window helpers. */
public final class d0_2 {
    private d0_2() {}

    /** The clipboard-link dialog flow is showing or about to show. */
    public static volatile boolean e;
    public static volatile boolean f;
    /** The VIP plan popup shows. */
    public static volatile boolean g;
    /** The rating dialog shows. */
    public static volatile boolean h;
    public static volatile boolean i;
    public static volatile boolean j;
    /** The download-complete dialog shows. */
    public static volatile boolean k;
    public static volatile boolean l;
    public static volatile boolean m;

    /** Whether [id] is a usable advertising/device id: not empty and, when [rejectZeros], not the all-zero id of limited tracking. */
    public static boolean O0(String id, boolean rejectZeros) {
        if (id == null || id.trim().isEmpty()) return false;
        return !rejectZeros || !id.replace("-", "").matches("0+");
    }

    /** Makes sure this holder's flags are initialised before they are read (class initialisation; the flags need nothing more). */
    public static void a0() {
    }

    /** One of the app's popups is on screen. */
    public static boolean N0() {
        return e || g || h || k;
    }

    /** The last path segment of [url], or "" when it has none. */
    public static String J(String url) {
        String segment = Uri.parse(url).getLastPathSegment();
        return segment == null ? "" : segment;
    }

    public static CoroutineScope D0(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** Sets the status bar colour of [activity]. */
    @SuppressWarnings("deprecation")
    public static void k1(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** Dark status-bar icons when [light] is true. */
    public static void l1(Window window, boolean light) {
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    /** The screen width in pixels. */
    public static int w0() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}

/*
 * Packs one deferred call into a Runnable: kind picks which of twelve static or instance calls
 * run() makes, and target and argument are cast to that call's parameter types. The creator must
 * pair each kind with objects of the matching types, because a mismatch shows up only as a
 * ClassCastException once run() executes.
 */
package app.browser2;

import android.content.Context;
import android.webkit.WebView;

import com.vungle.ads.InitializationListener;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.AdLoaderCallback;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.network.TpatSender;
import com.vungle.ads.internal.persistence.FilePreferences;
import com.vungle.ads.internal.platform.AndroidPlatform;
import com.vungle.ads.internal.session.UnclosedAdDetector;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.vungle.ads.internal.util.ActivityManager;

import java.io.Serializable;

import app.pool.PoolEvent;

public final class DeferredRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 10, negatives included, falls to the
     * default branch.
     */
    public final int kind;
    /**
     * The receiver for kind 0, and the first argument passed in every other branch.
     */
    public final Object target;
    /**
     * The second argument in branches 1 onward, and the WebView for kind 0.
     */
    public final Object argument;

    public DeferredRunnable(int i, Object obj, Object obj2) {
        kind = i;
        target = obj;
        argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = kind;
        Object obj = argument;
        Object obj2 = target;
        switch (i) {
            // Only kind 0 calls an instance method on target, handing loadScript the WebView.
            case 0:
                ((VideoWebViewClient) obj2).loadScript((WebView) obj);
                return;
            case 1:
                BannerAdImpl$adPlayCallback$1.e((BannerAdImpl) obj2, (VungleError) obj);
                return;
            case 2:
                VungleInitializer.b((InitializationListener) obj2, (VungleError) obj);
                return;
            case 3:
                VungleInitializer.c((VungleInitializer) obj2, (InitializationListener) obj);
                return;
            case 4:
                BaseAdLoader.a((BaseAdLoader) obj2, (AdLoaderCallback) obj);
                return;
            case 5:
                BaseAdLoader$assetDownloadListener$1.b((BaseAdLoader) obj2, (DownloadRequest) obj);
                return;
            case 6:
                TpatSender.b((TpatSender) obj2, (String) obj);
                return;
            case 7:
                FilePreferences.a((FilePreferences) obj2, (Serializable) obj);
                return;
            case 8:
                AndroidPlatform.a((AndroidPlatform) obj2, (PoolEvent) obj);
                return;
            case 9:
                UnclosedAdDetector.b((UnclosedAdDetector) obj2, (String) obj);
                return;
            case 10:
                VungleWebClient.b((VungleWebClient) obj2, (WebView) obj);
                return;
            // Any other kind, for example 11 or -1, lands here with target cast to Context.
            default:
                ActivityManager.a((Context) obj2, (ActivityManager) obj);
                return;
        }
    }
}

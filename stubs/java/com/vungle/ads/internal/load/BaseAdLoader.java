// Stand-in for the Vungle ad SDK's ad loader (no registry serves it): the static forms run the
// instance steps.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.DownloadRequest;

public abstract class BaseAdLoader {
    public abstract void loadAd(AdLoaderCallback callback);

    public abstract void onAssetDownloaded(DownloadRequest request);

    public static void a(BaseAdLoader loader, AdLoaderCallback callback) {
        loader.loadAd(callback);
    }
}

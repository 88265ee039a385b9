// Stand-in for the Vungle ad SDK's asset download listener (no registry serves it).
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.DownloadRequest;

public final class BaseAdLoader$assetDownloadListener$1 {
    public static void b(BaseAdLoader loader, DownloadRequest request) {
        loader.onAssetDownloaded(request);
    }
}

// Stand-in for the Vungle ad SDK's asset download request (no registry serves it).
package com.vungle.ads.internal.downloader;

public interface DownloadRequest {
}

package com.video.player.easy.downloader.ui.file;

/**
 * Keeps the VideoPlayManager for the i0_2 callback and declares no methods of its own.
 */
public final class VideoPlayListener implements androidx.media3.ui.i0_2 {

    public final VideoPlayManager manager;

    public VideoPlayListener(VideoPlayManager manager) {
        this.manager = manager;
    }
}

package com.video.player.easy.downloader.ui.file;

/**
 * Single callback that receives the chosen VideoPlayHelper.
 */
public interface ItemSelectionCallback {
    void onResult(VideoPlayHelper videoPlayHelper);
}

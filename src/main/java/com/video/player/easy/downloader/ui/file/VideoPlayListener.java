package com.video.player.easy.downloader.ui.file;

import android.view.View;
import androidx.media3.ui.PlayerView;

/**
 * Slides the title bar and the controller in when the controller shows, and out when it hides.
 */
public final class VideoPlayListener implements PlayerView.ControllerVisibilityListener {

    public final VideoPlayManager manager;

    public VideoPlayListener(VideoPlayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        if (visibility == View.VISIBLE) {
            manager.getShowAnimation().start();
        } else {
            manager.getHideAnimation().start();
        }
    }
}

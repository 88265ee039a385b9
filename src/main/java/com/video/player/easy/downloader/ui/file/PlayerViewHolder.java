/*
 * Holds one GesturePlayerView reference, set once in the constructor and never reassigned.
 */
package com.video.player.easy.downloader.ui.file;

public final class PlayerViewHolder {
    public final GesturePlayerView playerView;

    public PlayerViewHolder(GesturePlayerView playerView) {
        this.playerView = playerView;
    }
}

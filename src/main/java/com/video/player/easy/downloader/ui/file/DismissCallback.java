/*
 * Single-method callback with no arguments and no result, named onCancel.
 */
package com.video.player.easy.downloader.ui.file;

public interface DismissCallback {
    void onCancel();
}

package com.video.player.easy.downloader.ui.file;

import ui.dialog.BaseActivity;

/**
 * Pairs a BaseActivity with an int type. Both are fixed at construction.
 */
public final class FileTypeItem implements PlayableItem {
    public final int type;
    public final BaseActivity item;

    public FileTypeItem(BaseActivity toPlayItem, int type) {
        this.type = type;
        this.item = toPlayItem;
    }
}

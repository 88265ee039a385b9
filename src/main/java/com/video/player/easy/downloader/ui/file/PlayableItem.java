/*
 * Empty marker interface with no methods; FileTypeItem implements it.
 */
package com.video.player.easy.downloader.ui.file;

public interface PlayableItem {
}

/*
 * Empty annotation type; without @Retention it is not readable at runtime.
 */
package com.video.player.easy.downloader.share;

public @interface ShareContentType {
}

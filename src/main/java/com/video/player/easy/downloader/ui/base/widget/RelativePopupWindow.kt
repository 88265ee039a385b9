/*
 * Holds two source-only annotation markers for vertical and horizontal positions.
 */
package com.video.player.easy.downloader.ui.base.widget

class RelativePopupWindow {

    @Retention(AnnotationRetention.SOURCE)
    annotation class VerticalPosition

    @Retention(AnnotationRetention.SOURCE)
    annotation class HorizontalPosition

}

/*
 * Holds an activity together with a selected index that starts at -1.
 */
package com.video.player.easy.downloader.ui.file

import android.app.Activity

class ActivityHolder(val activity: Activity) {
    var selectedIndex = -1
}

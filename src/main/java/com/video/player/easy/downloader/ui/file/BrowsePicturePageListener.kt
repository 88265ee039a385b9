/*
 * On each page change, refreshes the activity's date and time and points its mediaItem at the file
 * shown on that page.
 */
package com.video.player.easy.downloader.ui.file

import androidx.viewpager2.widget.ViewPager2
import java.io.File

class BrowsePicturePageListener(val activity: BrowsePictureActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val items = BrowsePictureActivity.imagePaths
        activity.updateDateTime()
        // With no item at that position, path becomes empty and fileName null.
        val item: File? = activity.adapter.getItemOrNull(position) as File?
        activity.mediaItem?.path = item?.absolutePath ?: ""
        activity.mediaItem?.fileName = item?.name
    }
}

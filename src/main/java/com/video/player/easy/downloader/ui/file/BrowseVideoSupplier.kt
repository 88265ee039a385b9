/*
 * Supplies a value chosen by type: the KEY_TAG or KEY_FOLDER string extra of the activity's
 * intent, a new BrowseVideoHolder, or the result of back handling.
 */
package com.video.player.easy.downloader.ui.file

import app.ads2.AdManager
import app.feedback.RatingDialogFragment

class BrowseVideoSupplier(
    private val activity: BrowseVideoActivity
    ,
    private val type:Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> activity.intent.getStringExtra("KEY_TAG")
            1 -> activity.intent.getStringExtra("KEY_FOLDER")
            2 -> BrowseVideoHolder(activity)
            3 -> {
                // 返回时展示插屏广告并结束页面
                if (!activity.hasAd()) {
                    AdManager.showInsertAd(activity, "FD_Player_Back_Insert")
                    RatingDialogFragment.isVisible = true
                    activity.finish()
                }
                Unit
            }

            else -> {
              activity.onBackPressed()
            }
        }
    }
}

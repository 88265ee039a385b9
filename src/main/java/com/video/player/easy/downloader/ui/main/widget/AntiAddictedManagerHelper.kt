package com.video.player.easy.downloader.ui.main.widget

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.video.player.easy.downloader.R

/** The search bar's scan button: hands on to a barcode scanner app on the device. */
object AntiAddictedManagerHelper {
    fun launch(activity: FragmentActivity) {
        try {
            activity.startActivity(Intent("com.google.zxing.client.android.SCAN"))
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.scan_unavailable, Toast.LENGTH_SHORT).show()
        }
    }
}

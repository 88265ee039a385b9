package com.my.target

import ads.bidding.AppOpenProvider
import app.bookmark.Bookmark
import app.dialogs.BatteryIgnoreDialog
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor
import com.google.android.exoplayer2.extractor.mp4.Track
import com.google.android.gms.ads.appopen.AppOpenAd

// Members DelegatingListener reads on its targets under the names it uses.
val AppOpenProvider.appOpenAd: AppOpenAd? get() = affectedObjects

val BatteryIgnoreDialog.onPositive: (() -> Unit)? get() = onConfirm

fun Bookmark.setParentId(id: String) {
    parentId = id
}

/** The extractor's protected track hook, reached from outside its subclasses. */
fun FragmentedMp4Extractor.modifyTrack(track: Track?): Track? =
    FragmentedMp4Extractor::class.java.getDeclaredMethod("modifyTrack", Track::class.java)
        .apply { isAccessible = true }.invoke(this, track) as Track?

package app.detect.dialog

import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment

// The player tab's row sizes, read by its category rows.
internal val PlayerTabFragment.marginPx: Int get() = rowMarginPx
internal val PlayerTabFragment.paddingPx: Int get() = rowPaddingPx

/** The same row sizes on a screen that shows the folder names row (16dp at the ends, 8dp between). */
internal val android.app.Activity.edgeMarginPx: Int
    get() = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
internal val android.app.Activity.itemMarginPx: Int
    get() = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()

package app.report

import app.detect.dialog.SearchViewModel
import com.video.player.easy.downloader.ui.file.PrivatePwActivity
import com.video.player.easy.downloader.ui.file.PrivatePwForgetActivity

/** The PIN was confirmed: the set-PIN screen is done. */
fun PrivatePwActivity.onVerified() = finish()

/** The security answer was right: a new PIN is set next (type 1). */
fun PrivatePwForgetActivity.onVerified() = PrivatePwActivity.start(this, 1)

/** The download list's search text changed. */
fun SearchViewModel.updateQuery(text: String) = search(text)

package app.actions

import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.open.OpenActivity

/** The splash screen's progress animation, and its show-the-ad-now step, as the ad-ready event uses them. */
val OpenActivity.mAnim get() = progressAnimator
fun OpenActivity.showOpenAd() = showAdAndFinish()

fun BaseApplication.Companion.isForeground(): Boolean = isForeground

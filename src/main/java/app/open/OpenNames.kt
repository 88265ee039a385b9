package app.open

import app.ads2.ConsentManager
import com.video.player.easy.downloader.ui.open.OpenActivity

// Names the consent callback calls on the start screen, over the members that do the work.

internal val OpenActivity.adManager: ConsentManager get() = manager
internal val ConsentManager.consentInfo get() = consentInformation
internal fun OpenActivity.onAdReady(showProgress: Boolean) = onConsentFinished(showProgress)

/*
 * @Keep stops code shrinking from removing or renaming this class; it inherits everything from
 * InterstitialAdapter.
 */
package com.video.player.easy.downloader.ad.self

import androidx.annotation.Keep

import com.mitavio.sdk.api.toponCustom.InterstitialAdapter

@Keep
class SelfInterstitialAdapter : InterstitialAdapter()

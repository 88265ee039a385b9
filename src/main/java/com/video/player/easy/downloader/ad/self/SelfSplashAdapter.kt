/*
 * @Keep stops code shrinking from removing or renaming this class; it inherits everything from
 * SplashAdapter.
 */
package com.video.player.easy.downloader.ad.self

import androidx.annotation.Keep

import com.mitavio.sdk.api.toponCustom.SplashAdapter

@Keep
class SelfSplashAdapter : SplashAdapter()

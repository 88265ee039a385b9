/*
 * The @GlideModule annotation registers this module with Glide. The empty applyOptions leaves the
 * builder unchanged, so Glide keeps its defaults.
 */
package com.video.player.easy.downloader.app

import android.content.Context

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class BrowserAppGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
    }
}

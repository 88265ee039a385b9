/*
 * Fills the audio screen's header on the main thread after loading, doing nothing when the
 * activity is gone. The resolved title wins unless it is null or empty, then the record's title is
 * shown. The browser icon shows only when the record has a URL, and the cover comes from the m3u8
 * thumbnail if present, otherwise from ImageStorage's image for the URL; with neither, the cover
 * is left unchanged.
 */
package com.video.player.easy.downloader.ui.file

import android.view.View
import app.bookmark.PlaybackSettings
import app.browser.ImageStorage
import app.ui.binding.BrowseVideoBinding
import com.bumptech.glide.Glide
import com.video.player.easy.downloader.R
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class UpdateAudioInfoCoroutine(
    private val activity: BrowseAudioActivity,
    private val title: Ref.ObjectRef<CharSequence?>,
    private val item: Ref.ObjectRef<PlaybackSettings?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.isActivityGone()) {
            return
        }
        // Throws if the binding is null or not a BrowseVideoBinding.
        val binding = (activity.binding!! as BrowseVideoBinding)
        if (title.element.isNullOrEmpty()) {
            binding.tvCenterTitle.text = item.element?.title
        } else {
            binding.tvCenterTitle.text = title.element
        }
        binding.ivNoVideoCover.setImageResource(R.drawable.bg_player_novideo)
        binding.ivBrowser.visibility =
            if (item.element?.url.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (item.element != null) {
            if (!item.element!!.m3u8Item?.thumb.isNullOrEmpty()) {
                Glide.with(activity)
                    .load(item.element!!.m3u8Item?.thumb)
                    .into(binding.ivCover)
            } else {
                val url = item.element!!.url

                if (url != null) {
                    val drawable = ImageStorage.uriByUrl[url]
                    if (drawable != null) {
                        Glide.with(activity)
                            .load(ImageStorage.uriByUrl[url])
                            .into(binding.ivCover)
                    }
                }
            }
        }
    }
}

/*
 * Moves the player's title bar up and its controller down in step with an animator's float value;
 * both animation types apply the same movement.
 */
package com.video.player.easy.downloader.ui.file

import android.animation.ValueAnimator

class TranslationAnimationListener(
    private val videoPlayManager: VideoPlayManager,
    private val animationType: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (animationType) {
            0 -> {
                // Offsets scale with each view's height: at 0.5 a 100-pixel title moves up 50 and
                // a 100-pixel controller moves down 50; at 0 both sit in place.
                val progress = animation.animatedValue as Float
                videoPlayManager.titleBackground?.let { view ->
                    view.translationY = -view.height * progress
                }
                videoPlayManager.controller?.let { view ->
                    view.translationY = view.height * progress
                }
            }
            else -> {
                val progress = animation.animatedValue as Float
                videoPlayManager.titleBackground?.let { view ->
                    view.translationY = -view.height * progress
                }
                videoPlayManager.controller?.let { view ->
                    view.translationY = view.height * progress
                }
            }
        }
    }
}

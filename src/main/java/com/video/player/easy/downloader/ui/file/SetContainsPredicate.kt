/*
 * Predicate that casts its argument to PlaybackSettings and returns whether keys contains its
 * subtitle; the result is the same for every type value, and a null or other argument makes the
 * cast throw.
 */
package com.video.player.easy.downloader.ui.file

import app.bookmark.PlaybackSettings

class SetContainsPredicate(val type: Int,
                           val keys: Set<String>)
    : (Any?) -> Boolean {

    override fun invoke(o: Any?): Boolean {
        return when (type) {

            0 -> {
                isInKeys(o as PlaybackSettings)
            }

            else -> {
                isInKeys(o as PlaybackSettings)
            }
        }
    }

    fun isInKeys(c: PlaybackSettings): Boolean {
        return when (type) {
            0 -> keys.contains(c.subtitle)
            else -> keys.contains(c.subtitle)
        }
    }
}

/*
 * Two-argument callback serving three callers by kind. Kinds 0 and 1 take a tab name and a path
 * for the audio or video browsing activity. They restart playback only when the path changes. Any
 * other kind takes a delete result for PlayerTabFragment: on success it shows a toast, removes the
 * deleted items from every adapter group and refreshes the list.
 */
package com.video.player.easy.downloader.ui.file

import android.widget.Toast
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import app.ui.binding.FragmentTabPlayerBinding as PlayerTabBinding

class BrowseTabCallback(private val target: Any, private val kind: Int) : Function2<Any, Any?, Any?> {
    override fun invoke(first: Any, second: Any?): Any? = when (kind) {
        0 -> {
            val activity = target as BrowseAudioActivity
            val tab = first as String
            val url = second as String
            // Sending the path that is already playing does nothing. A new path from
            // "TAB_PLAYLIST" sets isPlaylist true, and a new path from any other tab sets it
            // false.
            if (activity.videoPath != url) { activity.isPlaylist = tab == "TAB_PLAYLIST"; activity.videoPath = url; activity.startPlayback() }
            Unit
        }
        1 -> {
            val activity = target as BrowseVideoActivity
            val tab = first as String
            val url = second as String
            if (activity.videoPath != url) { activity.isPlaylist = tab == "TAB_PLAYLIST"; activity.videoPath = url; activity.startPlayback() }
            Unit
        }
        else -> {
            val fragment = target as PlayerTabFragment
            val success = first as Boolean
            @Suppress("UNCHECKED_CAST")
            val removed = second as Set<Any>
            if (success) {
                val application = BaseApplication.k()
                // A throw from the toast is swallowed, so the list update below still runs.
                try {
                    Toast.makeText(application, R.string.FD_doc_WJ_delete_success, Toast.LENGTH_SHORT).show()
                } catch (e: Throwable) {
                }
                val adapter = (fragment.binding!! as PlayerTabBinding).recyclerView.adapter as PlayerTabFragment.PlayerTabAdapter
                for (group in adapter.groups) {
                    // Items are matched by equality against the removed set; when success is false
                    // nothing is changed.
                    group.items.removeIf { removed.contains(it) }
                }
                adapter.notifyDataSetChanged()
                adapter.updateState()
            }
            Unit
        }
    }
}

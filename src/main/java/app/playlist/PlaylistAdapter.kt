/*
 * Supplies the playlist sheet's list adapter and a helper that turns milliseconds into clock-style
 * duration text.
 */
package app.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.detect.dialog.MultiTypeViewHolder
import app.ui.binding.ItemPlaylistBinding
import app.ui.list.BaseListAdapter
import app.ui.list.ItemViewHolder

class PlaylistAdapter(val dialog: PlaylistDialog) : BaseListAdapter() {

    companion object {
        /**
         * Splits the millis by whole division: 3725000 gives 1 h, 2 min and 5 s, so "01:02:05",
         * while 65000 gives "01:05".
         */
        fun formatDuration(durationMillis: Long): String {
            val hours = durationMillis / 3600000
            val minutes = (durationMillis % 3600000) / 60000
            val seconds = (durationMillis % 60000) / 1000

            val sb = StringBuilder()
            // Hours appear only when non-zero; 100 or more print in full.
            if (hours != 0L) {
                if (hours < 10) {
                    sb.append("0")
                }
                sb.append(hours)
                sb.append(":")
            }
            if (minutes < 10) {
                sb.append("0")
            }
            sb.append(minutes)
            sb.append(":")
            if (seconds < 10) {
                sb.append("0")
            }
            sb.append(seconds)
            return sb.toString()
        }
    }

    /**
     * Every view type gets the same holder, inflated against the parent but not attached.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder = MultiTypeViewHolder(this, ItemPlaylistBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ))
}

/** The playlist sheet's name for its list. */
val app.ui.binding.DialogPlaylistBinding.rvList get() = recyclerView

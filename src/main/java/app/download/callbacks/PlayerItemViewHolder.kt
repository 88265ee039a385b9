/*
 * Holds one player list row and wires its two click targets once per holder: ivMore with kind 0
 * for the action menu, and rlBg with kind 1 for playback. Each target gets its own Ref.LongRef, so
 * their 500 ms debounces never affect each other.
 */
package app.download.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PlayerItemBinding
import kotlin.jvm.internal.Ref

class PlayerItemViewHolder(
    val adapter: PlayerVideoAdapter,
    val binding: PlayerItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The "more" button opens the item menu
        binding.ivMore.setOnClickListener(
            PlayerItemClickListener(
                lastClick = Ref.LongRef(),
                fragment = adapter.fragment,
                adapter = adapter,
                holder = this,
                kind = 0
            )
        )
        // The row itself opens the player
        binding.rlBg.setOnClickListener(
            PlayerItemClickListener(
                lastClick = Ref.LongRef(),
                adapter = adapter,
                holder = this,
                fragment = adapter.fragment,
                kind = 1
            )
        )
    }
}

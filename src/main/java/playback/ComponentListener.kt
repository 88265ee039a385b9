package playback

import androidx.media3.common.Player

/** The listener a player registers on its components. */
interface ComponentListener {
    val player: Player
}

package selection

import androidx.media3.common.TrackGroup
import com.google.common.collect.ImmutableList

/** The settings that track selection applies. */
interface SelectionParameters

/** One track of a group as seen by track selection: its renderer, index and support flags. */
class TrackInfo(
    val rendererIndex: Int,
    val group: TrackGroup,
    val trackIndex: Int,
    val parameters: SelectionParameters,
    val support: Int
)

/** Builds the candidate tracks of a group for a renderer. */
interface PendingDownload {
    fun createTrackInfos(rendererIndex: Int, group: TrackGroup, support: IntArray): ImmutableList<*>
}

package subtitle

import androidx.media3.common.text.Cue

/** A batch of cues shown from [timeUs] for [durationUs]. */
class Cue2(val timeUs: Long, val durationUs: Long, val cues: List<Cue>)

/** An encoded cue sample: its time and bytes. */
class PriceFormatter(val timeUs: Long, val data: ByteArray)

/** Writes encoded cue samples to a track; samples before [seekTimeUs] are kept but not written yet. */
interface SubtitleSampleWriter {
    val samples: MutableList<PriceFormatter>
    val seekTimeUs: Long
    fun writeSample(sample: PriceFormatter)
}

/*
 * Serializes subtitle cues with their duration through Media3's CueEncoder.
 */
package encoding

import androidx.media3.common.text.Cue

object CueEncoder {
    fun encode(durationUs: Long, cues: List<Cue>): ByteArray =
        androidx.media3.extractor.text.CueEncoder().encode(cues, durationUs)
}

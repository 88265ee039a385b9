package mediacodec

import androidx.media3.common.Format
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

/** A decoder on the device: its MIME type and whether it can play a format. */
interface CodecInfo {
    val mimeType: String
    fun isFormatSupported(format: Format, seamless: Boolean): Boolean
}

object CodecUtil {
    /** The other MIME type a decoder may declare for the format (e.g. Dolby Vision as HEVC), or null. */
    fun alternativeMimeType(format: Format): String? = MediaCodecUtil.getAlternativeCodecMimeType(format)
}

/** Scores a decoder for a format; higher is preferred, 0 unusable. */
interface ScoreProvider {
    fun getScore(input: Any): Int
}

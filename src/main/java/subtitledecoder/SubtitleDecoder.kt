package subtitledecoder

typealias SubtitleOutputBuffer = androidx.media3.extractor.text.SubtitleOutputBuffer

/** A subtitle decoder whose free output buffers are reused. */
interface SubtitleDecoder {
    val availableOutputBuffers: ArrayDeque<SubtitleOutputBuffer>
}

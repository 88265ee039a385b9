package extractor

/** An audio stream's sample rate and total sample count. */
interface AudioStreamInfo {
    val sampleRate: Long
    val sampleCount: Long
}

/** Converts a time in microseconds to the unit a seeker searches in. */
interface TargetTimeConverter {
    fun timeUsToTargetTime(timeUs: Long): Long
}

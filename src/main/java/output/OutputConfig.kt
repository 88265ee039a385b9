package output

/** The configuration of an audio or video output. */
interface OutputConfig

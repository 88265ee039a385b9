package support

/** The tracks and their selection at a playback event. */
interface TrackInfo

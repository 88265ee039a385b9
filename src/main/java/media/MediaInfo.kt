package media

/** The media item a playback event is about. */
interface MediaInfo

/** The timeline of the media being played. */
interface VideoStore

/** A playback position (item, period and time) before or after a discontinuity. */
interface ResolveStreamContinuation

package loading

/** Where and how a media chunk was loaded. */
interface LoadInfo

/** What a loaded chunk holds (track type, format, time range). */
interface MediaData

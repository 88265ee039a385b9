package event

// Bus channels of the player screens; each is the channel its poster writes to.

/** Durations found for media files (MediaDurationQueue posts FileSize). */
typealias FileByFolderSettings = app.download.FileSize

/** Play positions saved for media files (posted as FileStats). */
typealias FileByFolderState = app.download.FileStats

/** A video's saved play position, on the same channel as the audio player's. */
typealias PlayProgressEvent = app.download.FileStats

/** Durations found for media files, read by the audio player. */
typealias PlaybackEvent = app.download.FileSize

typealias DownloadEvent = app.download.DownloadEvent

/** Bus event: the audio player should show its ad now. */
class FileDownloadEvent

/** Bus event: the default search engine changed. */
class SearchEngineChangedEvent

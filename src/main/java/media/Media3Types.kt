package media

// The player types the runtime dispatcher names here (media3's).
typealias DownloadProgressEvent = androidx.media3.common.DeviceInfo
typealias MediaMetadata = androidx.media3.common.MediaMetadata
typealias Sample = androidx.media3.common.TrackGroup
typealias TrackSelectionParameters = androidx.media3.common.TrackSelectionParameters
typealias VideoSize = androidx.media3.common.VideoSize

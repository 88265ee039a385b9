package model

/** An entry of the player's lists: a FileData, a PlaybackSettings row or a folder. */
typealias MsBaseInfo = app.bookmark.StatusCoded

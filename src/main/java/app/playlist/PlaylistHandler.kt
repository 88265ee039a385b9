package app.playlist

/** Marks the parser that turns a page's master playlist into a detected video. */
interface PlaylistHandler

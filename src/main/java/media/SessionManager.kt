package media

/** A playback session. */
interface Session

/** Hands out playback sessions. */
interface SessionManager

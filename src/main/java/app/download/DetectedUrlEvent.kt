package app.download

/** A request of the page being browsed is being checked for media. */
class DetectedUrlEvent

package app.ads2

/** The consent flow's name for the listener it completes. */
typealias CollectContinuation = ConsentResultListener

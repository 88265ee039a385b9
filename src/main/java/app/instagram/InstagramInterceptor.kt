package app.instagram

/** Instagram's response parser (its allowed paths and processRequest live on MediaResponseParser). */
typealias InstagramInterceptor = app.media.parse.MediaResponseParser

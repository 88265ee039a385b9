package app.media.parse2

/** The detection store under the name the resolvers use. */
typealias VideoStore = DownloadConfig

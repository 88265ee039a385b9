package app.interceptor

// The site parsers under the names the bridge and the dispatcher use.
typealias TikTokInterceptor = MediaPostParser
typealias TwitterInterceptor = TweetMediaExtractor

/*
 * Walks decoded Twitter/X GraphQL JSON, held as untyped maps and lists, and turns the video
 * entities it finds into DownloadItem tasks. extractFromEntries digs each tweet result out of
 * timeline entries and hands it to parseTweet. parseTweet derives an id, a short title and an
 * entries list, recurses into any quoted tweet, unpacks a unified card's embedded JSON, and passes
 * each media list to processVideos. processVideos builds one task per video entity, preferring an
 * HLS variant, and submits it through DownloadConfig.tryAdd. Each level reports whether at least
 * one task was accepted.
 */
package app.interceptor

import android.net.Uri
import app.actions.HlsDownloader
import app.browser.UrlUtils
import app.browser2.DownloadSource
import app.download.UrlTitle
import app.media.parse2.DownloadConfig
import app.media.parse2.DownloadItem
import app.media.parse2.ScreenNameEntry
import app.media.parse2.UserIdEntry
import com.google.gson.Gson
import java.util.UUID

/**
 * Extractor for Twitter/X media from GraphQL API responses.
 */
object TweetMediaExtractor {

    /**
     * Host names for both the twitter.com and x.com domains, in API and web form.
     */
    @JvmField
    val HOSTS = arrayOf(
        "api.twitter.com",
        "twitter.com",
        "api.x.com",
        "x.com"
    )

    /**
     * GraphQL endpoint path prefixes, with and without the /i/api prefix.
     */
    @JvmField
    val GRAPHQL_PATHS = arrayOf(
        "/graphql",
        "/i/api/graphql"
    )

    /**
     * Finds a WIDTHxHEIGHT pair anywhere in a path segment; for a segment "1280x720" the groups
     * are 1280 and 720.
     */
    @JvmField
    val RESOLUTION_PATTERN = Regex("""(\d+)x(\d+)""")

    /**
     * Extract media from timeline entries
     */
    suspend fun extractFromEntries(
        screenName: String,
        entries: List<*>
    ) {
        // Every item is cast to a map, so a non-map item throws ClassCastException. An "entries"
        // list takes precedence; a single "entry" map is used only when no such list exists, and
        // items with neither are skipped.
        for (item in entries) {
            val entry = item as Map<*, *>
            val contentEntries = entry["entries"] as? List<*>
            val directEntry = entry["entry"] as? Map<*, *>

            when {
                contentEntries != null -> {
                    for (e in contentEntries) {
                        // The tweet sits at content.itemContent.tweet_results.result; if any level
                        // is missing the tweet is null, and parseTweet then returns false without
                        // building a task.
                        val content = (e as Map<*, *>)["content"] as? Map<*, *>
                        val itemContent = content?.get("itemContent") as? Map<*, *>
                        val tweetResults = itemContent?.get("tweet_results") as? Map<*, *>
                        val tweet = tweetResults?.get("result") as? Map<*, *>
                        // Top-level tweets pass null parent entries. The UrlTitle call happens
                        // once per tweet, and only when at least one of its videos was accepted.
                        if (parseTweet(screenName, tweet, null)) {
                            androidx.appcompat.app.b_2.v(UrlTitle::class.java.name).e(UrlTitle(screenName, screenName))
                        }
                    }
                }
                // Same lookup path as the grouped case, applied to the lone entry.
                directEntry != null -> {
                    val content = directEntry["content"] as? Map<*, *>
                    val itemContent = content?.get("itemContent") as? Map<*, *>
                    val tweetResults = itemContent?.get("tweet_results") as? Map<*, *>
                    val tweet = tweetResults?.get("result") as? Map<*, *>
                    if (parseTweet(screenName, tweet, null)) {
                        androidx.appcompat.app.b_2.v(UrlTitle::class.java.name).e(UrlTitle(screenName, screenName))
                    }
                }
            }
        }
    }

    /**
     * Process videos from tweet entities
     */
    suspend fun processVideos(
        screenName: String,
        text: String?,
        entries: ArrayList<Any>,
        entities: List<*>?
    ): Boolean {
        // A null or empty entity list yields false without touching DownloadConfig.
        if (entities.isNullOrEmpty()) return false

        // Filter only video entities
        val videoItems = entities.filter {
            val entity = it as Map<*, *>
            entity["video_info"] != null
        }

        if (videoItems.isEmpty()) return false

        var anySuccess = false

        for ((index, item) in videoItems.withIndex()) {
            val entity = item as Map<*, *>


            // With text "Clip" and three videos, the names become "Clip", "Clip_1" and "Clip_2".
            var name = text
            if (name != null) {
                if (index > 0) name = "${name}_${index}"
            }
            // Blank text is dropped so the task falls back to the URL's last path segment as its
            // file name.
            if (name?.trim()?.isEmpty() == true) {
                name = null
            }


            val url = entity["url"] as? String
            val mediaUrl = entity["media_url_https"] as? String

            // Handle video info
            val videoInfo = entity["video_info"] as? Map<*, *>
            // duration_millis is kept as a double and later divided by 1000, so 15500 becomes 15.5
            // seconds.
            val duration = videoInfo?.get("duration_millis")?.let {
                (it as? Number)?.toDouble()
            }

            val variants = videoInfo?.get("variants") as? List<*>
            // An entity with missing or empty variants is skipped and does not change the result.
            if (!variants.isNullOrEmpty()) {
                // Collect mp4 variants
                val mp4Variants = variants.filter {
                    (it as Map<*, *>)["content_type"] == "video/mp4"
                }

                // Find m3u8 variant
                val m3u8Variant = variants.firstOrNull {
                    (it as Map<*, *>)["content_type"] == "application/x-mpegURL"
                } as? Map<*, *>

                // The first variant typed application/x-mpegURL wins whenever one exists,
                // regardless of any mp4 variants.
                if (m3u8Variant != null) {
                    val videoUrl = m3u8Variant["url"] as? String
                    if (videoUrl != null) {
                        val path = Uri.parse(videoUrl)
                        var fileName = UrlUtils.getLastPathSegment(videoUrl)

                        val task = DownloadItem()
                        task.entries = entries
                        task.id = UUID.randomUUID().toString()
                        task.url = videoUrl
                        task.imageUrl = mediaUrl
                        task.fileName = name ?: fileName
                        task.owner = screenName
                        task.extension = "m3u8"

                        if (duration != null) {
                            task.duration = duration / 1000
                        }

                        // Extract resolution from path segments
                        var resolution: Int? = null
                        // The first segment containing a match decides, and the larger dimension
                        // is kept, so "720x1280" and "1280x720" both give 1280.
                        for (segment in path.pathSegments) {
                            val match = RESOLUTION_PATTERN.find(segment)
                            if (match != null) {
                                resolution = maxOf(
                                    match.groupValues[1].toInt(),
                                    match.groupValues[2].toInt()
                                )
                                break
                            }
                        }
                        if (resolution != null) {
                            task.resolution = resolution
                        }

                        // prepare runs before task.name is read; if the name is still null
                        // afterwards, the sniff name falls back to the URL's last segment.
                        DownloadConfig.prepare(task, task.fileName, null)
                        // The owner is recorded before tryAdd, so it remains even when the task is
                        // rejected.
                        DownloadConfig.ownerByUrl.put(videoUrl, screenName)

                        val sniffName = task.name ?: UrlUtils.getLastPathSegment(videoUrl)
                        // Sniffed sources are attached before submission so the added task carries
                        // them.
                        val sources = HlsDownloader.sniff(videoUrl, sniffName, DownloadSource.SNIFFER, false)
                        task.sources = sources

                        // A rejected task stops the whole loop: later videos are not tried and the
                        // result reflects only earlier acceptances.
                        if (!DownloadConfig.tryAdd(task, videoUrl, screenName)) {
                            return anySuccess
                        }
                        anySuccess = true
                    }
                } else if (variants.size == 1) {
                    // Single variant (non-m3u8)
                    val variant = variants.first() as Map<*, *>
                    // Without an HLS variant, a task is built only when exactly one variant
                    // exists; several variants with no HLS entry queue nothing for this entity.
                    val videoUrl = variant["url"] as? String
                    if (videoUrl != null) {
                        val path = Uri.parse(videoUrl)
                        var fileName = UrlUtils.getLastPathSegment(videoUrl)

                        val task = DownloadItem()
                        task.entries = entries
                        task.id = UUID.randomUUID().toString()
                        task.url = videoUrl
                        task.imageUrl = mediaUrl
                        task.fileName = name ?: fileName
                        task.owner = screenName

                        if (duration != null) {
                            task.duration = duration / 1000
                        }

                        // Extract resolution
                        var resolution: Int? = null
                        for (segment in path.pathSegments) {
                            val match = RESOLUTION_PATTERN.find(segment)
                            if (match != null) {
                                resolution = maxOf(
                                    match.groupValues[1].toInt(),
                                    match.groupValues[2].toInt()
                                )
                                break
                            }
                        }
                        if (resolution != null) {
                            task.resolution = resolution
                        }

                        // The extension is taken from the name prepare leaves rather than from the
                        // URL; if that name is null the extension stays unset.
                        DownloadConfig.prepare(task, task.fileName, null)
                        val taskName = task.name
                        if (taskName != null) {
                            task.extension = UrlUtils.getFileExtension(taskName)
                        }

                        if (!DownloadConfig.tryAdd(task, videoUrl, screenName)) {
                            return anySuccess
                        }
                        // Here the owner is recorded only after the task was accepted.
                        DownloadConfig.ownerByUrl.put(videoUrl, screenName)
                        anySuccess = true
                    }
                }
            }
        }

        // True when at least one video entity produced an accepted task.
        return anySuccess
    }

    /**
     * Parse a single tweet
     */
    suspend fun parseTweet(
        screenName: String,
        tweet: Map<*, *>?,
        parentEntries: ArrayList<Any>?
    ): Boolean {
        var anySuccess = false

        // Get tweet ID
        val noteTweet = tweet?.get("note_tweet") as? Map<*, *>
        val noteTweetResults = noteTweet?.get("note_tweet_results") as? Map<*, *>
        val result = noteTweetResults?.get("result") as? Map<*, *>
        val legacy = tweet?.get("legacy") as? Map<*, *>
        // The long-form note_tweet's rest_id takes precedence over the legacy id_str.
        var id = result?.get("rest_id") as? String ?: legacy?.get("id_str") as? String

        // Get text
        var text = result?.get("text") as? String ?: legacy?.get("full_text") as? String
        text = text?.substringBefore("http", text)?.trim()?.take(50)

        // Build entries list
        val entries = ArrayList<Any>()
        // Parent entries are copied so additions here never alter the caller's list.
        if (parentEntries != null) {
            entries.addAll(parentEntries)
        }
        // For a quoted tweet the list reads: outer ScreenNameEntry, outer UserIdEntry, then this
        // ScreenNameEntry and the quoted tweet's UserIdEntry.
        entries.add(ScreenNameEntry(screenName))
        if (!id.isNullOrEmpty()) {
            entries.add(UserIdEntry(id))
        }

        // Get media
        val entities = legacy?.get("entities") as? Map<*, *>
        val media = entities?.get("media") as? List<*>

        // Check quoted tweet
        val quotedResult = tweet?.get("quoted_status_result") as? Map<*, *>
        val quotedTweet = quotedResult?.get("result") as? Map<*, *>
        // The quoted tweet is processed first, with this tweet's entries as its parents and the
        // same screenName as owner.
        if (quotedTweet != null) {
            if (parseTweet(screenName, quotedTweet, entries)) {
                anySuccess = true
            }
        }

        // Check card
        val card = tweet?.get("card") as? Map<*, *>
        if (card != null) {
            val legacyCard = card["legacy"] as? Map<*, *>
            val bindingValues = legacyCard?.get("binding_values") as? List<*>

            var unifiedCard: Map<*, *>? = null
            // The search stops at the first "unified_card" binding whose non-empty string_value
            // parses to a map; a parse result that is not a map lets the search continue.
            if (bindingValues != null) {
                for (binding in bindingValues) {
                    val bindingMap = binding as Map<*, *>
                    if (bindingMap["key"] == "unified_card") {
                        val value = bindingMap["value"] as? Map<*, *>
                        val stringValue = value?.get("string_value") as? String
                        if (!stringValue.isNullOrEmpty()) {
                            // Parse JSON string
                            val gson = Gson()
                            unifiedCard = gson.fromJson(stringValue, UntypedResponseType()) as? Map<*, *>
                            if (unifiedCard != null) break
                        }
                    }
                }
            }

            // media_entities is a map whose values are the entity objects; without a card map the
            // list is null and processVideos returns false.
            val mediaEntities = unifiedCard?.get("media_entities") as? Map<*, *>
            val entityList = mediaEntities?.values?.toList()

            // Card videos reuse this tweet's text and entries, and naming restarts at index 0, so
            // card and main-tweet videos can share a name.
            if (processVideos(screenName, text, entries, entityList)) {
                anySuccess = true
            }
        }

        // Process media from main tweet
        if (processVideos(screenName, text, entries, media)) {
            anySuccess = true
        }

        return anySuccess
    }
}

/*
 * Collects downloadable media from captured JSON network responses and also serves as a bundle of
 * small, unrelated helpers. processRequest turns a recorded exchange into a ResourceModel and,
 * based on the HTTP method, the request variables and the page URL, hands it to one of three
 * walkers. Each walker reads a different response shape and passes the page URL, video URL,
 * thumbnail and a caption of at most 50 characters to DownloadConfig.addMedia. The other members
 * cover colour parsing, load-error retry and fallback policy, flexible-type creation, a boolean
 * preference, an analytics component factory, process listings and JVM member-name strings. Shared
 * state lives in DownloadConfig and in the companion's lastRequestKey.
 */
package app.media.parse

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.net.Uri
import androidx.appcompat.widget.a4_2
import app.components.ComponentFactory
import app.datasource.CleartextNotPermittedException
import app.datasource.DataSourceException
import app.datasource.InvalidResponseCodeException
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackSelection
import androidx.media3.exoplayer.upstream.Loader.UnexpectedLoaderException as LoaderException
import app.deserialization.FlexibleTypeDeserializer
import app.download.UrlTitle
import app.errors.ErrorTypeKind
import app.errors.ErrorUtils
import app.fallback.FallbackOptions
import app.interceptor.ResponseInterceptor
import app.json.JsonReader
import app.jvm.JvmProtoBuf
import app.loaderror.LoadErrorInfo
import app.loading.LoadErrorPolicy
import app.media.ResourceModel
import app.media.parse2.DownloadConfig
import app.media.parse2.thumbnails
import app.parser.ValueParser
import app.parsing.ParserException
import app.playlist.PlaylistHandler
import app.prefs.PreferenceType
import app.process.ProcessDetails
import app.proto.TypeProto
import app.rawtypes.RawTypeImpl
import app.recording.ResponseRecorder
import app.browser.ImageStorage
import app.typefactory.KotlinTypeFactory
import app.types.KotlinType
import app.types.SimpleType
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.FileNotFoundException
import java.net.URLDecoder
import kotlin.math.min

/**
 * One class implements every listed interface, and the companion holds several separate instances
 * of it under role-specific names.
 */
class MediaResponseParser : PreferenceType, LoadErrorPolicy, ValueParser, ResponseInterceptor, ComponentFactory,
    PlaylistHandler, ResponseRecorder, FlexibleTypeDeserializer, i_2 {

    override fun create(container: a4_2): Any {
        // Passes the FirebaseApp, Context and Subscriber returned by container.a for each class to
        // AnalyticsConnectorImpl.getInstance; each cast throws if a result has a different type.
        return com.google.firebase.analytics.connector.AnalyticsConnectorImpl.getInstance(container.a(com.google.firebase.FirebaseApp::class.java) as com.google.firebase.FirebaseApp, container.a(Context::class.java) as Context, container.a(com.google.firebase.events.Subscriber::class.java) as com.google.firebase.events.Subscriber)
    }

    /**
     * Reads three or four numbers, wrapped in an array or not, into an ARGB int; scale is not
     * used.
     */
    override fun parse(reader: JsonReader, scale: Float): Any {
        // token 1 opens an array of color components
        val isArray = reader.peek() == com.airbnb.lottie.parser.moshi.JsonReader.Token.BEGIN_ARRAY
        // Only a leading array token is consumed here, so bare numbers are read without a matching
        // endArray.
        if (isArray) {
            reader.beginArray()
        }
        var red = reader.nextDouble()
        var green = reader.nextDouble()
        var blue = reader.nextDouble()
        // token 7 is a number, so an alpha component follows
        var alpha = if (reader.peek() == com.airbnb.lottie.parser.moshi.JsonReader.Token.NUMBER) reader.nextDouble() else 1.0
        if (isArray) {
            reader.endArray()
        }
        // Treats components as fractions only when all of red, green and blue are at most 1. For
        // example [0.5, 0.25, 1.0] with no alpha gives 127, 63, 255 and alpha 1.0 × 255 = 255.
        // Alpha is scaled only inside this branch.
        if (red <= 1.0 && green <= 1.0 && blue <= 1.0) {
            red *= 255.0
            green *= 255.0
            blue *= 255.0
            if (alpha <= 1.0) {
                alpha *= 255.0
            }
        }
        // toInt truncates rather than rounds.
        return Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt())
    }

    /**
     * Data type 7 gets six retries; every other type gets three.
     */
    override fun getMinimumLoadableRetryCount(dataType: Int): Int = if (dataType == 7) 6 else 3

    override fun getFallbackSelectionFor(fallbackOptions: FallbackOptions, loadErrorInfo: LoadErrorInfo): FallbackSelection? =
        Companion.getFallbackSelectionFor(fallbackOptions, loadErrorInfo)

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorInfo): Long = Companion.getRetryDelayMsFor(loadErrorInfo)

    /**
     * Pairs with accepts, which admits only Boolean values, so the default is false.
     */
    override fun defaultValue(): Any = false

    /**
     * Builds the type for a flexible-type proto entry from its two bounds.
     */
    override fun create(
        proto: TypeProto,
        flexibleId: String,
        lowerBound: SimpleType,
        upperBound: SimpleType
    ): KotlinType {
        // Any id other than the platform-type marker becomes an error type that carries the id and
        // both bound strings.
        if (flexibleId != "kotlin.jvm.PlatformType") {
            return ErrorUtils.createErrorType(
                ErrorTypeKind.ERROR_FLEXIBLE_TYPE,
                flexibleId,
                lowerBound.toString(),
                upperBound.toString()
            )
        }
        // A proto with the JVM raw extension gets a raw type; every other platform type becomes a
        // plain flexible type.
        if (proto.hasExtension(JvmProtoBuf.isRaw)) {
            return RawTypeImpl(lowerBound, upperBound)
        }
        return KotlinTypeFactory.flexibleType(lowerBound, upperBound)
    }

    override fun accepts(value: Any): Boolean = value is Boolean

    /**
     * Walks data.user.edge_web_media_chaining.edges and adds one media entry per node that has a
     * playable URL.
     */
    suspend fun extractCaptionsFromEdges(resourceModel: ResourceModel<Any?>) {
        // Both resourceModel.response and location are required; the !! throws if either is null.
        val response = resourceModel.response!!.body
        if (response !is Map<*, *>) return
        val originalUrl = resourceModel.location!!.url
        val userMap =
            (response["data"] as? Map<*, *>)?.get("user") as? Map<*, *> ?: return
        val edges =
            (userMap["edge_web_media_chaining"] as? Map<*, *>)?.get("edges") as? List<*>
                ?: return
        for (item in edges) {
            val node = (item as? Map<*, *>)?.get("node") as? Map<*, *>
            val capEdges = (node?.get("edge_media_to_caption") as? Map<*, *>)
            // The caption comes from the text of the first caption edge. It is trimmed, dropped if
            // empty and cut to 50 characters.
            val capText = (((((capEdges?.get("edges") as? List<*>)
                ?.firstOrNull() as Map<*, *>?)
                ?.get("node") as? Map<*, *>)?.get("text") as? String))
                ?.trim()?.takeIf { it.isNotEmpty() }?.take(50)
            val thumb = (item as? Map<*, *>)?.get("node").let {
                (it as? Map<*, *>)?.get("display_url") as? String
            }
            // A node without video_url falls back to display_url, so image-only posts are still
            // added with the image as the media URL.
            val videoUrl = (item as? Map<*, *>)?.get("node").let {
                (it as? Map<*, *>)?.get("video_url") as? String
            } ?: thumb
            if (videoUrl.isNullOrEmpty()) continue
            DownloadConfig.addMedia(originalUrl, videoUrl, thumb, capText)
        }
    }

    /**
     * Entry point for one captured exchange: responseData is a JSON ResourceModel, and requestUrl
     * is only read for GET requests.
     */
    suspend fun processRequest(requestUrl: String, responseData: String) {
        // An empty or null-decoding payload ends processing here.
        val resourceModel = Gson().fromJson(responseData, object : TypeToken<ResourceModel<Any?>>() {}) ?: return
        val method = resourceModel.request!!.method
        when (method) {
            "POST" -> {
                val requestHeaders = resourceModel.request!!.body
                // A POST body is either already a map or a URL-encoded form string, and anything
                // else stops processing.
                val params = when {
                    requestHeaders is Map<*, *> -> requestHeaders as Map<String, *>
                    // Splits on '&' and decodes each value as UTF-8. For example
                    // "variables=%7B%22shortcode%22%3A1%7D" yields variables = {"shortcode":1}. A
                    // duplicate key keeps its last value.
                    requestHeaders is String -> LinkedHashMap<String, String>().also { map ->
                        requestHeaders.split("&").forEach { pair ->
                            val idx = pair.indexOf("=")
                            // a pair without a value separator carries no parameter
                            if (idx < 0) return@forEach
                            // Keys are kept as written and are not URL-decoded.
                            val key = pair.substring(0, idx)
                            map[key] = URLDecoder.decode(pair.substring(idx + 1), "UTF-8")
                        }
                    }
                    else -> null
                } ?: return
                // Without a variables parameter, none of the walkers below run.
                val variables = params["variables"] as String? ?: return
                // Reel parsing does not return, so a reels page whose variables also mention
                // shortcode goes through both paths.
                if (resourceModel.location!!.url.contains("reels")) {
                    processReelEdges(resourceModel)
                }
                // For single-post queries, a direct video_url wins; otherwise the items-style
                // response is tried through processMediaItems.
                if (variables.contains("shortcode")) {
                    val response = resourceModel.response!!.body
                    val originalUrl = resourceModel.location!!.url
                    if (response !is Map<*, *>) return
                    val media =
                        (response["data"] as? Map<*, *>)?.get("xdt_shortcode_media") as? Map<*, *>
                    val description =
                        (media?.get("caption") as? Map<*, *>)?.get("text") as? String
                    val videoUrl = media?.get("video_url") as? String
                    val thumbnail = media?.get("display_url") as? String
                    // An empty or missing video_url counts as absent, so a post without a video
                    // falls through to the item walker.
                    if (videoUrl.isNullOrEmpty()) {
                        processMediaItems(resourceModel)
                    } else {
                        DownloadConfig.addMedia(originalUrl, videoUrl, thumbnail, description)
                    }
                    return
                }
                if (variables.contains("username")) {
                    // nothing is collected for profile queries
                }
            }
            "GET" -> {
                // For GET requests the variables are read from the query string instead of the
                // body.
                val uri = Uri.parse(requestUrl)
                val queryParams = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
                // Only variables that mention media_id trigger the chained-edge walker.
                if (queryParams["variables"]?.contains("media_id") == true) {
                    extractCaptionsFromEdges(resourceModel)
                }
            }
        }
    }

    /**
     * Handles the web-info response, where each item lists video_versions and image_versions2
     * candidates.
     */
    suspend fun processMediaItems(resourceModel: ResourceModel<Any?>) {
        val response = resourceModel.response!!.body
        if (response !is Map<*, *>) return
        val originalUrl = resourceModel.location!!.url
        val dataMap = (response["data"] as? Map<*, *>)
        val itemsList =
            (dataMap?.get("xdt_api__v1__media__shortcode__web_info") as? Map<*, *>)?.get("items") as? List<*>
                ?: return

        for (item in itemsList) {
            val caption = ((item as? Map<*, *>)?.get("caption") as? Map<*, *>)
            val description = (caption?.get("text") as? String)
                ?.trim()?.takeIf { it.isNotEmpty() }?.take(50)

            // Only the first video version and the first image candidate are used, whatever their
            // order means to the server.
            val videoVersions = (item as? Map<*, *>)?.get("video_versions") as? List<*>
            val videoUrl = (videoVersions?.firstOrNull() as? Map<*, *>)?.get("url") as? String

            val imageVersions = (item as? Map<*, *>)?.get("image_versions2") as? Map<*, *>
            val thumbnail =
                ((imageVersions?.get("candidates") as? List<*>)?.firstOrNull() as? Map<*, *>)
                    ?.get("url") as? String

            // Unlike the edge walkers, items with no video are skipped and never fall back to the
            // thumbnail.
            if (videoUrl.isNullOrEmpty()) continue
            DownloadConfig.addMedia(originalUrl, videoUrl, thumbnail, description)
        }
    }

    /**
     * Walks the clips connection edges of a reels feed; each edge holds its data under node.media.
     */
    suspend fun processReelEdges(resourceModel: ResourceModel<Any?>) {
        val response = resourceModel.response!!.body
        if (response !is Map<*,*>) return
        val originalUrl = resourceModel.location!!.url
        val edges = (response["data"] as? Map<*,*>)
            ?.get("xdt_api__v1__clips__home__connection_v2") as? Map<*,*>
        val edgeList = edges?.get("edges") as? List<*> ?: return
        for (edge in edgeList) {
            val node = (edge as? Map<*,*>) ?.get("node") as? Map<*,*>
            val media = node?.get("media") as? Map<*,*>
            val caption = ((media?.get("caption") as? Map<*,*>)?.get(
                "text"
            ) as? String)?.trim()?.takeIf { it.isNotEmpty() }?.take(50)
            val thumb = ((((media?.get("image_versions2") as? Map<*,*>)?.get("candidates") as? List<*>)
                ?.firstOrNull() as? Map<*,*>)?.get("url") as? String)
            // A missing video URL falls back to the first image candidate, as in
            // extractCaptionsFromEdges.
            val videoUrl = ((media?.get("video_versions") as? List<*>)?.firstOrNull() as? Map<*,*>)?.get("url") as? String
                ?: thumb
            if (videoUrl.isNullOrEmpty()) continue
            DownloadConfig.addMedia(originalUrl, videoUrl, thumb, caption)
        }
    }

    /**
     * Registers an HLS master playlist as a download item for the given tab.
     */
    suspend fun processHlsManifest(url: String, tabId: String?) {
        // Requires a tab id and a URL containing "master.m3u8?", so a master playlist without a
        // query string is ignored.
        if (tabId == null || !url.contains("master.m3u8?")) return
        val baseUrl = url
        val item = DownloadConfig.createItem(baseUrl, tabId, null)
        if (item != null) {
            // Thumbnail and title recorded for the tab override those on the new item, and the
            // thumbnail is also stored in ImageStorage.thumbnails under the manifest URL.
            val playlistInfo = DownloadConfig.playlistInfos[tabId]
            if (playlistInfo != null) {
                playlistInfo.thumbnail?.let {
                    item.thumbnail = it
                    ImageStorage.thumbnails[url] = it
                }
                playlistInfo.title?.let { item.title = it }
            }
            // The title is refreshed whether or not playlist info existed.
            DownloadConfig.updateTitle(item, item.title, null)
            // A UrlTitle for the tab is passed on only when addItem returns true.
            if (DownloadConfig.addItem(item, url, tabId)) {
                androidx.appcompat.app.b_2.v(UrlTitle::class.java.name)
                    .e(UrlTitle(tabId, null))
            }
        }
    }

    /**
     * Returns true only when requestKey differs from the previous call's key; a repeat of the same
     * key does nothing and returns false.
     */
    suspend fun cacheJsonResponse(requestKey: String?, responseMap: Map<*, *>?): Boolean {
        if (requestKey == null || responseMap == null) return false
        if (lastRequestKey == requestKey) return false
        // DownloadConfig is reset before the new key is recorded, so every newly seen key clears
        // the collected state.
        DownloadConfig.reset()
        lastRequestKey = requestKey
        // Each key is serialized and saved once; a key already in responseCache still returns true
        // but is not saved again.
        if (!(DownloadConfig.responseCache.containsKey(requestKey))) {
            val json = com.blankj.utilcode.util.b_2.a().toJson(responseMap)
            DownloadConfig.saveResponse(requestKey, json)
        }
        return true
    }

    companion object {
        // key of the most recently cached response
        @JvmField
        var lastRequestKey: String? = null

        @JvmField
        val processDetailsProvider = MediaResponseParser()

        @JvmField
        val signatureComponents = MediaResponseParser()

        @JvmField
        val colorParser = MediaResponseParser()

        @JvmField
        val loadErrorPolicy = MediaResponseParser()

        @JvmField
        val flexibleTypeDeserializer = MediaResponseParser()

        @JvmField
        val analyticsComponentFactory = MediaResponseParser()

        /**
         * Three path strings exposed for callers outside this class.
         */
        @JvmField
        val ALLOWED_PATHS = arrayOf("/graphql", "/api/v1/media", "/api/v1/discover/web/explore_grid")

        @JvmField
        val mediaResponseParser = MediaResponseParser()

        @JvmStatic
        fun buildProcessDetails(processName: String, pid: Int = 0, importance: Int = 0): ProcessDetails {
            return ProcessDetails.builder()
                .setProcessName(processName)
                .setPid(pid)
                .setImportance(importance)
                .setDefaultProcess(false)
                .build()
        }

        @JvmStatic
        fun constructors(vararg signatures: String): Array<String> {
            return signatures.map { "<init>($it)V" }.toTypedArray()
        }

        @JvmStatic
        fun getAppProcessDetails(context: Context): ArrayList<ProcessDetails> {
            val myUid = context.applicationInfo.uid
            val myProcessName = context.applicationInfo.processName
            val activityManager =
                context.getSystemService("activity") as? ActivityManager
            val runningProcesses = activityManager?.runningAppProcesses ?: emptyList()
            // A process is marked as default when its name equals the application's configured
            // process name.
            return runningProcesses
                .filterNotNull()
                .filter { it.uid == myUid }
                .mapTo(ArrayList()) { process ->
                    ProcessDetails.builder()
                        .setProcessName(process.processName)
                        .setPid(process.pid)
                        .setImportance(process.importance)
                        .setDefaultProcess(process.processName == myProcessName)
                        .build()
                }
        }

        /**
         * Offers a fallback only for HTTP 403, 404, 410, 416, 500 or 503 responses. It prefers
         * type 1 with a 300000 ms (five-minute) exclusion, then type 2 with 60000 ms, and
         * otherwise returns null.
         */
        fun getFallbackSelectionFor(
            fallbackOptions: FallbackOptions,
            loadErrorInfo: LoadErrorInfo
        ): FallbackSelection? {
            val exception = loadErrorInfo.exception
            // Other exception types, including ones whose cause is an
            // InvalidResponseCodeException, are not eligible.
            val isFallbackEligible = if (exception is InvalidResponseCodeException) {
                val responseCode = exception.responseCode
                responseCode == 403 || responseCode == 404 || responseCode == 410 ||
                    responseCode == 416 || responseCode == 500 || responseCode == 503
            } else {
                false
            }
            if (!isFallbackEligible) {
                return null
            }
            if (fallbackOptions.isFallbackAvailable(1)) {
                return FallbackSelection(1, 300000L)
            }
            if (fallbackOptions.isFallbackAvailable(2)) {
                return FallbackSelection(2, 60000L)
            }
            return null
        }

        /**
         * Parser, file-not-found, cleartext and unexpected loader errors never retry, and neither
         * does a failure that has reason 2008 anywhere in its cause chain.
         */
        fun getRetryDelayMsFor(loadErrorInfo: LoadErrorInfo): Long {
            val exception = loadErrorInfo.exception
            if (exception !is ParserException && exception !is FileNotFoundException &&
                exception !is CleartextNotPermittedException && exception !is LoaderException
            ) {
                // reason 2008 in the cause chain marks a position out of range
                var cause: Throwable? = exception
                var isOutOfRange = false
                while (cause != null) {
                    if (cause is DataSourceException && cause.reason == 2008) {
                        isOutOfRange = true
                        break
                    }
                    cause = cause.cause
                }
                if (!isOutOfRange) {
                    // The delay grows by one second per earlier failure and is capped at 5000 ms:
                    // error count 1 gives 0, 3 gives 2000, and 7 gives 5000.
                    return min((loadErrorInfo.errorCount - 1) * 1000, 5000).toLong()
                }
            }
            // unset time: no retry
            return -9223372036854775807L
        }

        @JvmStatic
        fun getStep(uri: Uri): Int {
            val step = uri.getQueryParameter("step")
            if (step != null) {
                try {
                    return step.toInt()
                } catch (e: NumberFormatException) {
                    // falls back to the first step
                }
            }
            return 1
        }

        @JvmStatic
        fun inClass(internalName: String, vararg signatures: String): LinkedHashSet<String> {
            return signatures.mapTo(LinkedHashSet()) { "$internalName.$it" }
        }

        @JvmStatic
        fun inJavaLang(name: String, vararg signatures: String): LinkedHashSet<String> {
            return inClass(javaLang(name), *signatures)
        }

        @JvmStatic
        fun inJavaUtil(name: String, vararg signatures: String): LinkedHashSet<String> {
            return inClass(javaUtil(name), *signatures)
        }

        @JvmStatic
        fun javaFunction(name: String): String = "java/util/function/$name"

        @JvmStatic
        fun javaLang(name: String): String = "java/lang/$name"

        @JvmStatic
        fun javaUtil(name: String): String = "java/util/$name"
    }
}

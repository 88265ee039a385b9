/*
 * Gathers unrelated helpers on one class that implements several interfaces and declares no
 * instance state. Its companion compares two node trees recursively: areNodesSame checks runtime
 * class and attributes, childrenOf expands container nodes, and areChildrenEqual walks children
 * pairwise back into areNodesSame. It also converts between JVM type descriptor strings and w_2
 * values and maps class names through lookup tables. The instance methods answer interface calls
 * with fixed values or UnsupportedOperationException and wrap DNS lookup. They also sniff video
 * URLs: one reads Dailymotion metadata JSON and registers the chosen stream with DownloadConfig,
 * the other checks whether an .mp4 URL serves an HLS playlist, downloads it and posts a
 * VideoSniffedEvent.
 */
package app.video

import android.graphics.Color
import android.webkit.WebView

import app.actions.DownloadManager

import com.google.gson.Gson
import com.google.gson.JsonObject

import app.report.JsonStore

import java.io.File
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.UUID

import app.browser.HttpClient
import app.browser.UrlUtils

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

import app.browser2.DownloadSource

import app.media.parse2.DownloadConfig
import app.media.parse2.DownloadItem
import app.media.parse2.MetadataMapType

import qi.f5_2
import qi.j5_2
import qi.k3_2
import qi.k4_2
import qi.m4

import app.download.VideoSniffedEvent

class VideoSniffHelper : VideoStore, pm.t, r5.c0, rh.h_2, s4.o_2, uf.h_2, x1.g_2, yj.x0_2, kotlin.coroutines.i_2 {

    companion object {
        /**
         * The class holds no fields of its own, so all nine shared instances behave the same.
         */
        @JvmField
        val DEFAULT = VideoSniffHelper()

        @JvmField
        val SHARED = VideoSniffHelper()

        @JvmField
        val INSTANCE = VideoSniffHelper()

        @JvmField
        val MAIN = VideoSniffHelper()

        @JvmField
        val PRIMARY = VideoSniffHelper()

        /**
         * getNames hands out this one zero-length array on every call.
         */
        @JvmField
        val EMPTY_NAMES = arrayOf<String>()

        @JvmField
        val arrays = uf.x_2()

        @JvmField
        val COMMON = VideoSniffHelper()

        @JvmField
        val STANDARD = VideoSniffHelper()

        @JvmField
        val GLOBAL = VideoSniffHelper()

        @JvmField
        val BASIC = VideoSniffHelper()

        @JvmField
        val equal = zj.g_2()

        /**
         * The size check is needed because zip stops at the shorter list; lists of sizes 2 and 3
         * would otherwise compare only two pairs and could wrongly match.
         */
        @JvmStatic
        fun areChildrenEqual(oldChildren: List<ph.a_2>, newChildren: List<ph.a_2>): Boolean =
            oldChildren.size == newChildren.size && oldChildren.zip(newChildren)
                .all { (oldItem, newItem) -> areNodesSame(oldItem.a, newItem.a, oldItem.b, newItem.b) }

        /**
         * Two nulls share a null class and are the same by identity, so they match. One null
         * against a non-null fails the class check. Identical references short-circuit without
         * walking attributes or children.
         */
        @JvmStatic
        fun areNodesSame(oldDiv: qi.i0_2?, newDiv: qi.i0_2?, oldResolver: gi.h_2, newResolver: gi.h_2): Boolean =
            oldDiv?.javaClass == newDiv?.javaClass &&
                    (oldDiv === newDiv || (oldDiv != null && newDiv != null &&
                            areAttributesSame(
                                oldDiv.c(), newDiv.c(),
                                oldResolver, newResolver,
                            ) &&
                            areChildrenEqual(
                                childrenOf(oldDiv, oldResolver),
                                childrenOf(newDiv, newResolver),
                            )))

        @JvmStatic
        fun areAttributesSame(old: k3_2, new: k3_2, oldResolver: gi.h_2, newResolver: gi.h_2): Boolean {
            // Differing ids count only when both are non-null and either node has a non-null r(),
            // t() or u(); otherwise ids are ignored.
            if (old.id != null && new.id != null && old.id != new.id) {
                if (old.r() != null || old.t() != null || old.u() != null) {
                    return false
                }
                if (new.r() != null || new.t() != null || new.u() != null) {
                    return false
                }
            }

            if (old is f5_2 && new is f5_2 && old.i != new.i) {
                return false
            }
            if (old is m4 && new is m4) {
                // Equality operators group left to right, so this fails exactly when one side
                // resolves A to OVERLAP and the other does not, each with its own resolver.
                if (old.A.a(oldResolver) == k4_2.OVERLAP != (new.A.a(newResolver) == k4_2.OVERLAP)) {
                    return false
                }
                if (zd.a_2.k1(old, oldResolver) != zd.a_2.k1(new, newResolver)) {
                    return false
                }
            }
            return true
        }

        /**
         * The when has no else branch, so a new subtype of qi.i0_2 must be handled here before it
         * compiles. Only w_2 and s_2 yield children; every other kind ends the comparison at its
         * attributes.
         */
        @JvmStatic
        fun childrenOf(div: qi.i0_2, resolver: gi.h_2): List<ph.a_2> = when (div) {
            is qi.w_2 -> zd.a_2.m1(div.d, resolver)
            is qi.s_2 -> zd.a_2.N(div.d, resolver)
            is qi.x_2, is qi.v_2, is qi.g0_2, is qi.c0, is qi.u_2, is qi.a0_2, is qi.f0_2, is qi.e0_2,
            is qi.t, is qi.z_2, is qi.b0_2, is qi.y_2, is qi.d0_2
                -> emptyList()
            is qi.h0_2 -> emptyList()
        }

        @JvmStatic
        fun areKeyedChildrenSame(
            old: j5_2?,
            new: j5_2,
            key: Long,
            oldResolver: gi.h_2,
            newResolver: gi.h_2
        ): Boolean {
            if (old == null) {
                return false
            }
            // With duplicate keys only the first matching entry on each side is compared; a key
            // missing on either side gives false.
            val oldValue = old.b.find { it.b == key }
            val newValue = new.b.find { it.b == key }
            return if (oldValue == null || newValue == null) {
                false
            } else {
                areNodesSame(oldValue.a, newValue.a, oldResolver, newResolver)
            }
        }

        @JvmStatic
        fun convertReadOnlyToMutable(readOnly: yj.g_2): yj.g_2 {
            val fqName = zk.d_2.g(readOnly)
            // A name absent from xj.d_2.k means the class has no mutable counterpart, so the call
            // throws instead of returning null.
            val mutableFqName = xj.d_2.k[fqName] as wk.c_2?
                ?: throw IllegalArgumentException("Given class $readOnly is not a read-only collection")
            return dl.c_2.e(readOnly).j(mutableFqName)
        }

        @JvmStatic
        fun findBuiltInClass(helper: VideoSniffHelper, fqName: wk.c_2, builtIns: vj.k_2): yj.g_2? {
            val classId = xj.d_2.g(fqName)
            // Returns null when xj.d_2.g finds no class id for the name, rather than querying
            // builtIns.
            return if (classId != null) builtIns.j(classId.b()) else null
        }

        @JvmStatic
        fun updateJson(jsonObject: JsonObject) {
            // The second argument to JsonStore.update is always null here.
            JsonStore.update(jsonObject, null)
        }

        @JvmStatic
        fun parseTypeDescriptor(representation: String): w_2 {
            // Reads index 0, so the input must be non-empty. Primitive codes are matched first
            // against the first character of each el.c_2 value's d().
            val firstChar = representation[0]
            val primitive = el.c_2.values().firstOrNull { it.d()[0] == firstChar }
            if (primitive != null) {
                return v_2(primitive)
            }
            return when (firstChar) {
                'V' -> v_2(null)
                '[' -> t(parseTypeDescriptor(representation.substring(1)))
                else -> {
                    if (firstChar == 'L') {
                        representation.endsWith(';')
                    }
                    // Any other first character is treated as an object type: the first and last
                    // characters are cut off, leaving the internal name.
                    u_2(representation.substring(1, representation.length - 1))
                }
            }
        }

        @JvmStatic
        fun toDescriptor(type: w_2): String =
            when (type) {
                is t -> "[${toDescriptor(type.i)}"
                is v_2 -> type.i?.d() ?: "V"
                is u_2 -> "L${type.i};"
            }

        @JvmStatic
        fun fromInternalName(internalName: String): u_2 =
            u_2(internalName)
    }

    override fun createDataSource(): x1.h_2 {
        return x1.t()
    }

    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        // These boundary methods always throw, so any caller reaching them fails with this
        // message.
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    @Throws(w1.a_2::class)
    override fun d(reader: s5.a_2, scale: Float): Any {
        // The value read by r5.m_2.d is scaled and returned boxed as Any.
        return r5.m_2.d(reader) * scale
    }

    override fun getStatics(): StaticsBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    override fun getDefaultColor(): Any {
        return Color.BLACK
    }

    override fun getNames(): Array<String> {
        return EMPTY_NAMES
    }

    override fun isInteger(value: Any): Boolean {
        // Only Int passes; a Long or Short value returns false.
        return value is Int
    }

    fun lookupHost(hostname: String): List<InetAddress> {
        try {
            val allByName = InetAddress.getAllByName(hostname)
            return allByName.toList()
        } catch (e: NullPointerException) {
            val unknownHostException = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            unknownHostException.initCause(e)
            throw unknownHostException
        }
    }

    /**
     * Returns false when pageUrl is null or no usable stream URL is found. Non-metadata URLs, HTTP
     * status 300 or above, empty bodies, already known streams and successful adds all return
     * true.
     */
    suspend fun fetchDailymotionMetadata(url: String, pageUrl: String?): Boolean {
        pageUrl ?: return false
        if (!url.contains("www.dailymotion.com/player/metadata/video")) {
            return true
        }
        val response = HttpClient.get(url, pageUrl)
        if (response.code >= 300) {
            return true
        }
        val body = response.body
        if (body.isEmpty()) {
            return true
        }
        val dm = Gson().fromJson(body, MetadataMapType()) as Map<*, *>
        val title = dm["title"] as? String

        val dmp = dm["qualities"] as? Map<*, *>
        val list = dmp?.get("auto") as? List<*>
        // Takes the first "auto" quality entry whose url contains "?sec="; each entry must be a
        // map.
        val dmu = list?.firstOrNull { entry ->
            val entryUrl = (entry as Map<*, *>)["url"] as? String
            entryUrl?.contains("?sec=") ?: false
        } as Map<*, *>?
        val videoUrl = dmu?.get("url") as? String
        if (videoUrl.isNullOrEmpty()) {
            return false
        }
        var baseUrl = ""
        val queryIndex = videoUrl.indexOf("?")
        if (queryIndex != -1) {
            baseUrl = videoUrl.substring(0, queryIndex)
        }
        if (DownloadConfig.items.keys.any { it.contains(baseUrl) }) {
            return true
        }
        // Poster sizes come from "posters", falling back to "thumbnails" when that is absent or
        // not a map.
        val poster = dm["posters"] as? Map<*, *> ?: dm["thumbnails"] as? Map<*, *>
        val posterUrl = poster?.let { map ->
            // middle entry of the sorted poster keys
            val keys = map.keys.sortedWith(compareBy<Any?> { it.toString().toIntOrNull() ?: 0 })
            map[keys[keys.size / 2]] as String?
        }
        // createItem may return null, in which case nothing is added but true is still returned.
        val item = DownloadConfig.createItem(pageUrl, videoUrl, posterUrl, null)
        if (item != null) {
            DownloadConfig.addItem(item, title, null)
        }
        return true
    }

    suspend fun sniffMp4Video(url: String, referer: String?) {
        referer ?: return
        // Both a ".mp4" substring and an exact "mp4" file extension are required before any
        // network request.
        if (!url.contains(".mp4")) {
            return
        }
        if (UrlUtils.extension(UrlUtils.fileName(url)) != "mp4") {
            return
        }
        val resolved = HttpClient.resolve(url)
        val finalUrl = resolved.v as String
        if (DownloadConfig.isKnownUrl(finalUrl)) {
            return
        }
        // Proceeds only when the first Content-Type value of the resolved response is the HLS
        // playlist type, so only .mp4 URLs that serve a playlist are recorded.
        val ct = ((resolved.w as Map<*, *>)["Content-Type"] as List<*>?)?.get(0)
        if (ct != "application/vnd.apple.mpegurl") {
            return
        }
        val item = DownloadItem()
        item.progress = 0.0
        item.url = finalUrl
        item.id = UUID.randomUUID().toString()
        item.format = "m3u8"
        item.title = null
        item.referer = referer
        // The referer is stored under the final URL as well as on the item.
        DownloadConfig.referers[finalUrl] = referer
        val name = item.fileName ?: UrlUtils.fileName(finalUrl)
        // "clip.mp4" becomes "clip.m3u8" as the local playlist name.
        val playlistName = "${File(name).nameWithoutExtension}.m3u8"
        item.segments = DownloadManager.downloadPlaylist(finalUrl, playlistName, DownloadSource.SNIFFER, false)
        DownloadConfig.addItem(item, item.title, null)
        // The event is posted only when isNewItem returns true, and it carries the referer.
        if (DownloadConfig.isNewItem(item, finalUrl, referer)) {
            androidx.appcompat.app.b_2.v(VideoSniffedEvent::class.java.name).e(VideoSniffedEvent(referer, null))
        }
    }
}

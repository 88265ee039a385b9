/*
 * Gson model of an object keyed by URL parts such as href, host and pathname. Only host, href,
 * pathname and the derived url can be read from outside. Every field, private ones included, takes
 * part in equals, hashCode and toString.
 */
package app.media

import com.google.gson.annotations.SerializedName

class LocationModel {
    /**
     * Typed as Any?, so its equality and hash come from whatever object Gson builds for this key.
     */
    @SerializedName("ancestorOrigins")
    private var ancestorOrigins: Any? = null

    @SerializedName("hash")
    private var hash: String? = null

    @SerializedName("host")
    var host: String? = null
        private set

    @SerializedName("hostname")
    private var hostname: String? = null

    @SerializedName("href")
    var href: String? = null
        private set

    /** The page's address as the parser reads it. */
    val url: String get() = href ?: ""

    @SerializedName("origin")
    private var origin: String? = null

    @SerializedName("pathname")
    var pathname: String? = null
        private set

    @SerializedName("port")
    private var port: String? = null

    @SerializedName("protocol")
    private var protocol: String? = null

    @SerializedName("search")
    private var search: String? = null

    /**
     * Equal only to another LocationModel whose ten fields are pairwise equal; two nulls count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationModel) return false
        if (ancestorOrigins != other.ancestorOrigins) return false
        if (hash != other.hash) return false
        if (host != other.host) return false
        if (hostname != other.hostname) return false
        if (href != other.href) return false
        if (origin != other.origin) return false
        if (pathname != other.pathname) return false
        if (port != other.port) return false
        if (protocol != other.protocol) return false
        if (search != other.search) return false

        return true
    }

    /**
     * A null field contributes zero, matching equals, so null-bearing instances
     * can be hashed.
     */
    override fun hashCode(): Int {
        // Folds the fields in the same order that equals checks them, multiplying by 31 at each
        // step. Int overflow simply wraps, which does no harm to a hash.
        var result = ancestorOrigins?.hashCode() ?: 0
        result = 31 * result + (hash?.hashCode() ?: 0)
        result = 31 * result + (host?.hashCode() ?: 0)
        result = 31 * result + (hostname?.hashCode() ?: 0)
        result = 31 * result + (href?.hashCode() ?: 0)
        result = 31 * result + (origin?.hashCode() ?: 0)
        result = 31 * result + (pathname?.hashCode() ?: 0)
        result = 31 * result + (port?.hashCode() ?: 0)
        result = 31 * result + (protocol?.hashCode() ?: 0)
        result = 31 * result + (search?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the private fields too, so the output shows everything the JSON supplied for these
     * keys.
     */
    override fun toString(): String {
        return "XHRLocationModel(ancestorOrigins=$ancestorOrigins, hash=$hash, host=$host, hostname=$hostname, href=$href, origin=$origin, pathname=$pathname, port=$port, protocol=$protocol, search=$search)"
    }
}
